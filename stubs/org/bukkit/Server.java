// Stand-in for a Bukkit server: runs the plug-in on players' actions from standard input.
package org.bukkit;

import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server{
	public final Map<String, Player> players = new LinkedHashMap<>();
	public final World world = new World();
	final PluginManager manager = new PluginManager();

	public PluginManager getPluginManager(){return manager;}

	/**
	 * Bukkit's Server is an interface with no main. Here main enables PlotMe unless
	 * --without-PlotMe is given, enables the class that plugin.yml names, and then plays input
	 * lines. Each bad line is answered with the usage text.
	 */
	public static void main(String[] args) throws Exception{
		Server s = Bukkit.server = new Server();
		if(!Arrays.asList(args).contains("--without-PlotMe")) s.manager.enablePlugin(new JavaPlugin(), Collections.singletonMap("name", "PlotMe"));
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin)Class.forName((String)yml.get("main")).newInstance();
		s.manager.enablePlugin(plugin, yml);
		Scanner in = new Scanner(System.in, "UTF-8");
		while(in.hasNextLine()){
			String[] w = in.nextLine().split(" ", 3);
			try{
				Player p = s.players.get(w[1]);
				String[] a = w[2].split(" ");
				if(w[0].equals("join") && p == null){
					s.players.put(w[1], p = new Player(w[1], Integer.parseInt(a[0]), Integer.parseInt(a[1]), Arrays.asList(a).subList(2, a.length)));
					s.manager.callEvent(new PlayerJoinEvent(p));
				}else if(w[0].equals("cmd") && ((Map<?, ?>)yml.get("commands")).containsKey(a[0]) && (p != null || w[1].equals("console"))){
					plugin.onCommand(p == null ? new CommandSender("console") : p, new Command(a[0]), a[0], Arrays.copyOfRange(a, 1, a.length));
				}else if(w[0].equals("chat") && p != null){
					AsyncPlayerChatEvent e = new AsyncPlayerChatEvent(p, w[2], new LinkedHashSet<>(s.players.values()));
					s.manager.callEvent(e);
					if(!e.cancelled) for(Player r : e.getRecipients()) r.sendMessage("<" + p.getName() + "> " + e.getMessage());
				}else if(w[0].equals("click") && p != null){
					if(p.open == null) continue;
					s.manager.callEvent(new InventoryClickEvent(p, p.open, p.open.items[Integer.parseInt(a[0])]));
				}else throw new IllegalArgumentException();
			}catch(Exception e){
				System.out.println("usage: join NAME X Z [PERMISSION...] | chat NAME TEXT | cmd NAME COMMAND | click NAME SLOT");
			}
		}
	}
}
