/*
 * Builds message-of-the-day lines from the plugin config and fills in placeholders for the online
 * player list, the player's display name and their current world. The constructor stores the
 * plugin in a static field that both motd methods read, so it must run before either is called.
 */
package com.prinonex.worldmotd;

import java.util.ArrayList;
import java.util.List;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;

public class WorldmotdAPI {
	  private static Economy economy = null;
	  private static WorldMOTD plugin;

	  
	  
	  public WorldmotdAPI(WorldMOTD instance) {
		  plugin = instance;
		  
	  }
	  
	  /**
	   * Queries the service registry on each call; when no provider is registered, economy keeps
	   * its previous value.
	   */
	  private static boolean setupEconomy() {
	        RegisteredServiceProvider<Economy> economyProvider = Bukkit.getServer().getServicesManager().getRegistration(Economy.class);
	        if (economyProvider != null) {
	            economy = economyProvider.getProvider();
	        }
	 
	        return (economy != null);
	    }
	  
	  private static double getBalance(String player) {
		  setupEconomy();
		  return economy.getBalance(player);
	  }

	  public static String getPlayerList() {
		  String output = "";
		  boolean first = true;
		  // Puts a separator before each name except the first, so two players give "A, B" and no
		  // players give an empty string.
		  for (Player p: Bukkit.getServer().getOnlinePlayers()){
			  if (!first) {
				  output += ", ";
			  } else {
				  first = false;
			  }
			  output += p.getDisplayName();
		  }
		  return output;
	  }
	  
	  public static ArrayList<String> getWorldMotd(Player player, String world) {
		  
		  ArrayList<String> motd = new ArrayList<String>();
		  // The world argument picks the config section, while %world% is filled from the player's
		  // current world.
		  List<String> configMotd = plugin.getConfig().getStringList(world + ".motd");
		  for (String s : configMotd) {
			  String str = s.replaceAll("%playerlist%", WorldmotdAPI.getPlayerList());
			  str = str.replaceAll("%player%", player.getDisplayName());
			  str = str.replaceAll("%world%", player.getWorld().getName());	  
			  motd.add(str);

		  }
		  return motd;

		  
	  }
	  
	  public static ArrayList<String> getLoginMotd(Player player, String world) {
		  ArrayList<String> motd = new ArrayList<String>();
		  // Uses the on-player-login section of the same world key.
		  List<String> configMotd = plugin.getConfig().getStringList(world + ".on-player-login.motd");
		  for (String s : configMotd) {
			  String str = s.replaceAll("%playerlist%", WorldmotdAPI.getPlayerList());
			  str = str.replaceAll("%player%", player.getDisplayName());
			  str = str.replaceAll("%world%", player.getWorld().getName());	  
			  motd.add(str);

		  }
		  return motd;

		  
	  }
	  
}
