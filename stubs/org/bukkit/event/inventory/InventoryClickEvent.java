// Stand-in for Bukkit's InventoryClickEvent.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.*;

public class InventoryClickEvent extends Event{
	final Inventory inventory;
	final ItemStack item;

	public InventoryClickEvent(Player player, Inventory inventory, ItemStack item){
		super(player);
		this.inventory = inventory;
		this.item = item;
	}
	public Inventory getInventory(){return inventory;}
	/**
	 * Returns Player here; Bukkit returns HumanEntity.
	 */
	public Player getWhoClicked(){return player;}
	public ItemStack getCurrentItem(){return item;}
}
