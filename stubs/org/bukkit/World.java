// Stand-in for Bukkit's World: the one world.
package org.bukkit;

public class World{}
