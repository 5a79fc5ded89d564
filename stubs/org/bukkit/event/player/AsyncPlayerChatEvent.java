// Stand-in for Bukkit's AsyncPlayerChatEvent.
package org.bukkit.event.player;

import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class AsyncPlayerChatEvent extends Event{
	String message;
	final Set<Player> recipients;

	/**
	 * Bukkit's constructor also takes an async flag first.
	 */
	public AsyncPlayerChatEvent(Player player, String message, Set<Player> recipients){
		super(player);
		this.message = message;
		this.recipients = recipients;
	}
	public String getMessage(){return message;}
	public void setMessage(String message){this.message = message;}
	public Set<Player> getRecipients(){return recipients;}
}
