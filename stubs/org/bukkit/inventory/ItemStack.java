// Stand-in for Bukkit's ItemStack.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack{
	final Material type;
	final short data;
	ItemMeta meta = new ItemMeta();

	public ItemStack(Material type){this(type, 1, (short)0);}
	/**
	 * The amount is dropped here; Bukkit keeps it.
	 */
	public ItemStack(Material type, int amount, short data){
		this.type = type;
		this.data = data;
	}
	public Material getType(){return type;}
	public short getDurability(){return data;}
	public ItemMeta getItemMeta(){return meta;}
	public void setItemMeta(ItemMeta meta){this.meta = meta;}
	public String toString(){return type + ":" + data + " " + meta.getDisplayName();}
}
