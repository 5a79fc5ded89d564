// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration{
	final Map<String, ?> map;

	public FileConfiguration(Map<String, ?> map){this.map = map;}
	public boolean getBoolean(String path){return Boolean.TRUE.equals(map.get(path));}
	/**
	 * Non-strings throw here; Bukkit uses toString.
	 */
	public String getString(String path){return (String)map.get(path);}
}
