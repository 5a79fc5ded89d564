// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material{AIR, WOOL, BEACON, SKULL_ITEM}
