// Stand-in for Bukkit's PluginManager.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager{
	final Map<String, JavaPlugin> plugins = new HashMap<>();
	final List<Listener> listeners = new ArrayList<>();

	public JavaPlugin getPlugin(String name){return plugins.get(name);}
	public void enablePlugin(JavaPlugin plugin, Map<String, ?> description){
		plugin.description = new PluginDescriptionFile(description);
		plugins.put(plugin.getDescription().getName(), plugin);
		plugin.onEnable();
	}
	/**
	 * Listeners stay registered here, whereas Bukkit unregisters a disabled plugin's listeners.
	 */
	public void disablePlugin(JavaPlugin plugin){
		plugins.values().remove(plugin);
		plugin.onDisable();
	}
	public void registerEvents(Listener listener, JavaPlugin plugin){listeners.add(listener);}
	/**
	 * Handlers have no priorities here, unlike Bukkit.
	 */
	public void callEvent(Event event) throws Exception{
		for(Listener l : listeners) for(Method m : l.getClass().getMethods())
			if(m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) m.invoke(l, event);
	}
}
