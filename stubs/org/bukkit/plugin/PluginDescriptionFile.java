// Stand-in for Bukkit's PluginDescriptionFile: plugin.yml.
package org.bukkit.plugin;

import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;

public class PluginDescriptionFile extends FileConfiguration{
	public PluginDescriptionFile(Map<String, ?> map){super(map);}
	public String getName(){return getString("name");}
	public String getVersion(){return getString("version");}
}
