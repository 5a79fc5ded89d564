// Stand-in for PlotMe's PlotManager: 32 by 32 plots, 7-block roads.
package com.worldcretornica.plotme;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class PlotManager{
	public static String getPlotId(Player p){
		if(Math.floorMod(p.x, 39) >= 32 || Math.floorMod(p.z, 39) >= 32) return "";
		return Math.floorDiv(p.x, 39) + ";" + Math.floorDiv(p.z, 39);
	}
	public static List<Player> getPlayersInPlot(World world, String id){
		List<Player> list = new ArrayList<>();
		for(Player p : Bukkit.getOnlinePlayers()) if(getPlotId(p).equals(id)) list.add(p);
		return list;
	}
}
