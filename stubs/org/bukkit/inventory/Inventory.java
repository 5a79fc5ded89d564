// Stand-in for Bukkit's Inventory.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory{
	public final ItemStack[] items;
	final String name;

	public Inventory(int size, String name){
		items = new ItemStack[size];
		this.name = name;
	}
	public String getName(){return name;}
	public void setItem(int slot, ItemStack item){items[slot] = item;}
	/**
	 * Full inventories throw here; Bukkit returns leftovers.
	 */
	public void addItem(ItemStack item){setItem(Arrays.asList(items).indexOf(null), item);}
}
