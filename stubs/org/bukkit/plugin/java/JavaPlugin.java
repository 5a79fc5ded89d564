// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin{
	public PluginDescriptionFile description;

	public void onEnable(){}
	public void onDisable(){}
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){return false;}
	public Server getServer(){return Bukkit.server;}
	public PluginDescriptionFile getDescription(){return description;}
	public Logger getLogger(){return Logger.getLogger(description.getName());}
	public File getFile(){return new File("plugins", description.getName() + ".jar");}
	File config(){return new File("plugins/" + description.getName() + "/config.yml");}
	public void saveDefaultConfig(){
		config().getParentFile().mkdirs();
		try{
			if(!config().exists()) Files.copy(getClass().getResourceAsStream("/config.yml"), config().toPath());
		}catch(IOException e){throw new UncheckedIOException(e);}
	}
	/**
	 * Rereads the file on each call; Bukkit caches the config and adds the jar's defaults.
	 */
	public FileConfiguration getConfig(){
		try(InputStream in = new FileInputStream(config())){
			return new FileConfiguration(new Yaml().load(in));
		}catch(IOException e){throw new UncheckedIOException(e);}
	}
}
