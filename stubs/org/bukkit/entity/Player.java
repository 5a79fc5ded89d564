// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender{
	public final int x, z;
	final List<String> permissions;
	public Inventory open;

	public Player(String name, int x, int z, List<String> permissions){
		super(name);
		this.x = x;
		this.z = z;
		this.permissions = permissions;
	}
	public World getWorld(){return Bukkit.server.world;}
	/**
	 * Only names listed at join count; Bukkit also applies permission defaults.
	 */
	public boolean hasPermission(String permission){return permissions.contains(permission);}
	public void closeInventory(){open = null;}
	public void openInventory(Inventory inv){
		open = inv;
		sendMessage("opens " + inv.getName() + " " + Arrays.toString(inv.items));
	}
}
