/*
 * Asks a web endpoint once, in the constructor, for the list of releases and records whether the
 * last one matches the running version. Any exception, such as a network error or an empty list,
 * leaves FAIL_API and logs a warning.
 */
package com;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Updater{

	public enum UpdateType{NO_DOWNLOAD}
	public enum UpdateResult{NO_UPDATE, UPDATE_AVAILABLE, FAIL_API}

	UpdateResult result = UpdateResult.FAIL_API;
	String latestName;

	public Updater(JavaPlugin plugin, int id, File file, UpdateType type, boolean announce){
		try(InputStream in = new URL(plugin.getConfig().getString("Update URL") + id).openStream()){
			List<Map<String, Object>> files = new Yaml().load(in);
			latestName = (String)files.get(files.size()-1).get("name");
			// The check is a suffix match: a last name "PlotMeChat v1.0" with version "1.0" gives
			// NO_UPDATE.
			result = latestName.endsWith(plugin.getDescription().getVersion()) ? UpdateResult.NO_UPDATE : UpdateResult.UPDATE_AVAILABLE;
		}catch(Exception e){
			plugin.getLogger().warning("Update check failed: " + e);
		}
	}

	public UpdateResult getResult(){return result;}
	public String getLatestName(){return latestName;}
}
