// Stand-in for Bukkit's CommandSender: prints what it is sent.
package org.bukkit.command;

public class CommandSender{
	final String name;

	public CommandSender(String name){this.name = name;}
	public String getName(){return name;}
	public void sendMessage(String text){System.out.println("[" + name + "] " + text);}
}
