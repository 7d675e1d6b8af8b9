/*
 * Sends per-world message-of-the-day text to players when they change worlds or join. Both
 * handlers check a per-world permission, find the player's world among the "worlds" config list,
 * may send blank lines to clear chat, then send the "&"-coded MOTD. The join path also needs the
 * world's on-player-login.enable flag, reads the on-player-login keys, and runs its sending one
 * tick later through the scheduler.
 */
package com.prinonex.worldmotd;

import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerJoinEvent;

/*
 * This class will listen for certain events using EventHandler
 */

public class PlayerListener implements Listener{
	
	//Needed to log in Logger
	private Logger log = Logger.getLogger("Minecraft");
	
	//Holds a reference to the plugin instance
	
	WorldMOTD plugin;
	public PlayerListener(WorldMOTD instance){plugin = instance;}
	
	 @EventHandler
	  public void playerChangedWorldEvent(PlayerChangedWorldEvent event) {
		 Player player = event.getPlayer();
		 if (!player.hasPermission("worldmotd.motd." + player.getWorld().getName())){return;}
		 List<String> worlds = plugin.getConfig().getStringList("worlds");
		 // A world listed twice sends the MOTD twice.
		 for (String worldName : worlds){
				World world = Bukkit.getServer().getWorld(worldName);
				// Matches by reference; a listed name the server does not know resolves to null
				// and never matches.
				if (world == player.getWorld()){
					//Clears chat
					if (plugin.getConfig().getBoolean(world.getName()+".clear-chat")){
					// Runs for i from 0 through 120, so 121 empty lines are sent.
					for (int i=0;i<=120;i++){
						player.sendMessage("");
					}}
					//Sends MOTD using translatedColorCodes
					String motd = plugin.getConfig().getString(world.getName()+".motd");
					if (motd != null) player.sendMessage(ChatColor.translateAlternateColorCodes('&', motd));
				}
			}
	 }
	
	
	@EventHandler
	  public void onPlayerLogin(PlayerJoinEvent event) {
		  Player player = event.getPlayer();
		  final World world = player.getWorld();
		  
		  
		  // getBoolean yields false for a missing key, so worlds without this setting get nothing
		  // on join.
		  if (!plugin.getConfig().getBoolean(world.getName()+".on-player-login.enable")){return;}
		  
		  
		  if (!player.hasPermission("worldmotd.login.motd."+world.getName())){return;}
		  
		  
		  List<String> worlds = plugin.getConfig().getStringList("worlds");
			for (String worldName : worlds){
				// Compares names ignoring case, while the world-change handler resolves names
				// through the server instead.
				if (worldName.equalsIgnoreCase(world.getName())){
					//THIS IS AN ANNONYMOUS INNER CLASS
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
						
						@Override
						public void run() {
							//Clears chat
							if (plugin.getConfig().getBoolean(world.getName()+".on-player-login.clear-chat")){
							for (int i=0;i<=120;i++){
								player.sendMessage("");
							}}
							//Sends MOTD using translatedColorCodes
							String motd = plugin.getConfig().getString(world.getName()+".on-player-login.motd");
							if (motd != null) player.sendMessage(ChatColor.translateAlternateColorCodes('&', motd));
						}
					}, 1L);
				}
			}
	  }
	}
