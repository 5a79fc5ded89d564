// Stand-in for Bukkit's Event.
package org.bukkit.event;

import org.bukkit.entity.Player;

public class Event{
	/**
	 * Bukkit's Event carries no player.
	 */
	protected final Player player;
	public boolean cancelled;

	protected Event(Player player){this.player = player;}
	public Player getPlayer(){return player;}
	public void setCancelled(boolean cancel){cancelled = cancel;}
}
