// Stand-in for Bukkit's static entry point.
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class Bukkit{
	public static Server server;

	public static Logger getLogger(){return Logger.getLogger("Minecraft");}
	public static Player[] getOnlinePlayers(){return server.players.values().toArray(new Player[0]);}
	/**
	 * Bukkit keeps the holder; this stub ignores it.
	 */
	public static Inventory createInventory(Object holder, int size, String title){return new Inventory(size, title);}
	public static Inventory createInventory(Object holder, int size){return createInventory(holder, size, "Chest");}
}
