/*
 * A Bukkit plugin that lets each player switch between talking only to players in the same PlotMe
 * plot and using global chat, and choose whether to receive global messages. Two per-player flag
 * maps hold that state; onEnable seeds them for players already online and fills four static
 * nine-slot menus, one per combination of the two flags. The command opens the menu matching the
 * player's flags, the click handler flips one flag and reopens the menu for the new combination,
 * and the chat handler uses the flags to pick recipients. Both maps need an entry for a player
 * before that player chats or runs the command, which onEnable and the join handler provide.
 */
package com;

import com.worldcretornica.plotme.PlotManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class PlotmeChat extends JavaPlugin implements Listener{

	/**
	 * True means the player's messages go only to players in their current plot; false means they
	 * use global chat.
	 */
	HashMap<Player, Boolean> plotChat = new HashMap<Player, Boolean>();
	/**
	 * True means the player receives global messages and may send them; false hides them and
	 * blocks sending on global.
	 */
	HashMap<Player, Boolean> seeChat  = new HashMap<Player, Boolean>();
	HashMap<Player, ArrayList<Inventory>> invs = new HashMap<Player, ArrayList<Inventory>>();
	
	
	@Override
	public void onEnable(){
		// Disables itself and returns before registering listeners or building menus when PlotMe
		// is not loaded.
		if(getServer().getPluginManager().getPlugin("PlotMe") == null){
			Bukkit.getLogger().severe("[NPCCommand] This plugin requires PlotMe!");
			getServer().getPluginManager().disablePlugin(this);
			return;
		}
		
		// Writes the bundled config only if none exists, so the Auto Updater key below can be
		// read.
		saveDefaultConfig();
		getServer().getPluginManager().registerEvents(this, this);
		
		// Players already online when the plugin enables never fire a join event, so they get the
		// defaults here: plot chat off, global messages shown.
		for(Player p : Bukkit.getOnlinePlayers()){
			plotChat.put(p, false);
			seeChat.put(p, true);
		}
		
		// The update check result is only reported in the log.
		if(getConfig().getBoolean("Auto Updater")){
			Updater updater = new Updater(this, 82616, this.getFile(), Updater.UpdateType.NO_DOWNLOAD, true);
			if(updater.getResult() == Updater.UpdateResult.UPDATE_AVAILABLE) getLogger().info("New version available! " + updater.getLatestName());
		}
		
		
		
		
		
		
		
		//SETUP
		
		//menu0	P: false - G: true
		createDisplay(Material.WOOL,14, 1, PlotmeChat.menu0,3, "§9Plot chat: §cdisable","", "§5Click to enable plot chat.",null,null);
		createDisplay(Material.WOOL,5, 1, PlotmeChat.menu0,5, "§9Global chat: §aenable","", "§5Click to disable global chat.",null,null);
		// Slot 8 of every menu holds the beacon; clicking it only sends an info message and
		// reopens the same menu.
		createDisplay(Material.BEACON,0, 1, PlotmeChat.menu0,8, "§9Plugin created by: §bPlotDev §7(§bplotdev01§7)", "", "§9Current version: §6"+getDescription().getVersion(),null, null);
		
		//menu1	P: true  - G: false
		createDisplay(Material.WOOL,5, 1, PlotmeChat.menu1,3, "§9Plot chat: §aenable","", "§5Click to disable plot chat.",null,null);
		createDisplay(Material.WOOL,14, 1, PlotmeChat.menu1,5, "§9Global chat: §cdisable","", "§5Click to enable global chat.",null,null);
		createDisplay(Material.BEACON,0, 1, PlotmeChat.menu1,8, "§9Plugin created by: §bPlotDev §7(§bplotdev01§7)", "", "§9Current version: §6"+getDescription().getVersion(),null, null);
		
		//menu2 P: true  - G: true
		createDisplay(Material.WOOL,5, 1, PlotmeChat.menu2,3, "§9Plot chat: §aenable","", "§5Click to disable plot chat.",null,null);
		createDisplay(Material.WOOL,5, 1, PlotmeChat.menu2,5, "§9Global chat: §aenable","", "§5Click to disable global chat.",null,null);
		createDisplay(Material.BEACON,0, 1, PlotmeChat.menu2,8, "§9Plugin created by: §bPlotDev §7(§bplotdev01§7)", "", "§9Current version: §6"+getDescription().getVersion(),null, null);
	
		//menu3 P: false - G: false
		createDisplay(Material.WOOL,14, 1, PlotmeChat.menu3,3, "§9Plot chat: §cdisable","", "§5Click to enable plot chat.",null,null);
		createDisplay(Material.WOOL,14, 1, PlotmeChat.menu3,5, "§9Global chat: §cdisable","", "§5Click to enable global chat.",null,null);
		createDisplay(Material.BEACON,0, 1, PlotmeChat.menu3,8, "§9Plugin created by: §bPlotDev §7(§bplotdev01§7)", "", "§9Current version: §6"+getDescription().getVersion(),null, null);
	 }
	
	@Override
	public void onDisable(){
		
	}
	
	
	
	/**
	 * These are created when the class loads and filled by onEnable. All four share one title,
	 * which is how the click handler recognises them.
	 */
	public static Inventory menu0 = Bukkit.createInventory(null, 9, "§9PlotMe Chat");//Global on
	public static Inventory menu1 = Bukkit.createInventory(null, 9, "§9PlotMe Chat");//Plot on
	public static Inventory menu2 = Bukkit.createInventory(null, 9, "§9PlotMe Chat");
	public static Inventory menu3 = Bukkit.createInventory(null, 9, "§9PlotMe Chat");
	

	
	public void openOnlineInv(Player pla){
		// round the size up to a multiple of 9
		int i = Bukkit.getOnlinePlayers().length-1;
		// Rounds the online count minus one up to a multiple of nine. With 12 players, i starts at
		// 11 and stops at 18; with 10 players it is already 9.
		while(i%9!=0){
			i++;
		}
		Inventory inv = Bukkit.createInventory(pla, i);
		for(Player p : Bukkit.getOnlinePlayers()){
			// Names are compared so the viewer gets a skull for every other online player but not
			// for themselves.
			if(!pla.getName().equals(p.getName())){
				ItemStack skull = new ItemStack(Material.SKULL_ITEM);
				ItemMeta meta = skull.getItemMeta();
				meta.setDisplayName(p.getName());
				skull.setItemMeta(meta);
				inv.addItem(skull);
			}
		}
		pla.openInventory(inv);
	}
	/**
	 * The data value becomes the item's durability, which the click handler reads back. Null lore
	 * lines are skipped, and the item replaces whatever is in Slot.
	 */
	public static void createDisplay(Material material, int data, int count, Inventory inv,int Slot, String name, String lore, String lore2,String lore3,String lore4){
		ItemStack item = new ItemStack(material, count,(short) data);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		ArrayList<String> Lore = new ArrayList<String>();
		if(lore!=null)Lore.add(lore);
		if(lore2!=null)Lore.add(lore2);
		if(lore3!=null)Lore.add(lore3);
		if(lore4!=null)Lore.add(lore4);
		meta.setLore(Lore);
		item.setItemMeta(meta);
		inv.setItem(Slot, item);
	}
	public String tag(){
		return "§9[PlotMeChat] ";
	}
	
	@EventHandler
	public void OnPlayerClickOnInventory(InventoryClickEvent e){
		Inventory inv = e.getInventory();
		Player player = (Player)e.getWhoClicked();
		ItemStack clicked = e.getCurrentItem();
		// Any inventory whose title matches the shared menu title, ignoring case, is handled here;
		// all others pass through untouched.
		if(!inv.getName().equalsIgnoreCase(menu0.getName()) &&
		   !inv.getName().equalsIgnoreCase(menu1.getName()) &&
		   !inv.getName().equalsIgnoreCase(menu2.getName()) &&
		   !inv.getName().equalsIgnoreCase(menu3.getName())) return;
		
		// Cancelling keeps items from being taken out of or put into the menu.
		e.setCancelled(true);
		// Since && binds tighter than ||, this catches an empty slot or any item that is neither
		// wool nor beacon, and just redraws the current menu.
		if(clicked == null || clicked.getType() != Material.WOOL &&
		   clicked.getType() != Material.BEACON){ 
			player.closeInventory();
			player.openInventory(inv); 
			return; 
		}
		// Each branch matches type, data value and display name, sets one flag, then picks the
		// menu from the new value and the other flag. Example: from menu0 (plot off, global on),
		// clicking the plot wool sets plotChat true; seeChat is true, so menu2 opens.
		if(clicked.getType() == Material.WOOL &&
		   clicked.getDurability() == 14 &&
		   clicked.getItemMeta().getDisplayName().equalsIgnoreCase("§9Plot chat: §cdisable")){//Enable Plot chat;
				plotChat.put(player, true);
				player.sendMessage(tag()+"Plot chat ativated!");
				if(seeChat.get(player)) inv = menu2;
				else inv = menu1;
		} else if(clicked.getType() == Material.WOOL &&
		   clicked.getDurability() == 5 &&
		   clicked.getItemMeta().getDisplayName().equalsIgnoreCase("§9Plot chat: §aenable")){//Disable Plot chat;
				plotChat.put(player, false);
				player.sendMessage(tag()+"Plot chat deactivated!");
				if(seeChat.get(player)) inv = menu0;
				else inv = menu3;
		}else if(clicked.getType() == Material.WOOL &&
		   clicked.getDurability() == 14 &&
		   clicked.getItemMeta().getDisplayName().equalsIgnoreCase("§9Global chat: §cdisable")){//Enable Global chat;
				seeChat.put(player, true);
				player.sendMessage(tag()+"Showing global messages!");
				if(plotChat.get(player)) inv = menu2;
				else inv = menu0;
		}else if(clicked.getType() == Material.WOOL &&
		   clicked.getDurability() == 5 &&
		   clicked.getItemMeta().getDisplayName().equalsIgnoreCase("§9Global chat: §aenable")){//Disable Global chat;
				seeChat.put(player, false);
				player.sendMessage(tag()+"Global messages hiden!");
				if(plotChat.get(player)) inv = menu1;
				else inv = menu3;
		}else if(clicked.getType() == Material.BEACON){
			player.sendMessage(" ");
			player.sendMessage(tag()+"Url: http://plotdev.example/");
			player.sendMessage(" ");
		}
		
		// Reopening shows the newly chosen menu; for a beacon click inv is still the menu that was
		// clicked.
		player.closeInventory();
		player.openInventory(inv);
		return;
	}
	@EventHandler
	public void OnPlayerJoin(PlayerJoinEvent e){
		Player player = e.getPlayer();
		// Only missing entries are filled, so flags already stored for this player are kept.
		if(plotChat.get(player)==null)plotChat.put(player, false);
		if(seeChat.get(player)==null)seeChat.put(player, true);
	}
	@EventHandler
	public void OnPlayerChat(AsyncPlayerChatEvent e){
		Player player = e.getPlayer();
		
		if(!plotChat.get(player)){
			// With both plot chat and global messages off, the player has nowhere to talk, so the
			// message is cancelled.
			if(!seeChat.get(player)){
				player.sendMessage(tag()+"You cannot talk on global while chat deactivated!");
				e.setCancelled(true);
				return;
			}
			
			// Global recipients are the online players whose seeChat is true, or every online
			// player when the sender has the admin permission.
			Set<Player> targets = e.getRecipients();
			targets.clear();
			
			for(Player p : Bukkit.getOnlinePlayers()){
				if(seeChat.get(p) || player.hasPermission("plotmechat.admin"))
					targets.add(p);
			}
			
		}
		else{
			// An empty id is treated as standing outside any plot.
			String id = PlotManager.getPlotId(player);
			if(!id.isEmpty()){
				// The prefix marks the message as plot chat for everyone who receives it.
				e.setMessage("§9"+e.getMessage());
				List<Player> list = PlotManager.getPlayersInPlot(player.getWorld(), id);
				// A list of one is treated as the sender alone, so the message is cancelled rather
				// than sent to nobody else.
				if(list.size()==1){
					player.sendMessage(tag()+"Nobody in the plot to hear you.");
					e.setCancelled(true);
					return;
				}
				// Plot chat reaches exactly the players in the plot list, whatever their seeChat
				// flag is.
				Set<Player> targets = e.getRecipients();
				targets.clear();
				
				for(Player p : list)
					targets.add(p);
			}
			else{
				player.sendMessage(tag()+"You aren't inside a plot.");
				e.setCancelled(true);
				return;
			}
		}
	}
	public boolean onCommand(CommandSender sender, Command cmd, String label,String[] args){
		if(!(sender instanceof Player)) return false;
		
		Player player = (Player)sender;
		
		// Opens the menu matching the flags: menu0 for plot off and global on, menu1 for plot on
		// and global off, menu2 for both on, menu3 for both off.
		if (cmd.getName().equalsIgnoreCase("Plotmechat")) {
				if(!plotChat.get(player) &&
					seeChat.get(player))
						player.openInventory(menu0);
				else if(plotChat.get(player) &&
						!seeChat.get(player))
						player.openInventory(menu1);
				else if(plotChat.get(player) &&
						seeChat.get(player))
						player.openInventory(menu2);
				else player.openInventory(menu3);
		}
		return false;
	}
}
