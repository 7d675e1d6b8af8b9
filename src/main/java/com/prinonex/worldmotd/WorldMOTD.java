package com.prinonex.worldmotd;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.mcstats.Metrics;

/*
 * This class will handle the config files, events, and actions
 */

public class WorldMOTD extends JavaPlugin implements Listener{

	//Needed to log in Logger
	private Logger log = Logger.getLogger("Minecraft");
	
	//Used to register event listeners
	private PluginManager pm = Bukkit.getServer().getPluginManager();
	
	public static boolean update = false;
	
	public static String name = "";
	
	public static long size = 0;
	
	private ArrayList<String> worldList = new ArrayList<String>();
	
	/**
	 * Created during construction, before onEnable runs; the listener only keeps the reference and
	 * reads config later.
	 */
	PlayerListener playerListener = new PlayerListener(this);
	public void onEnable(){
		
		
		//Creates Config File
		createConfig();
		new WorldmotdAPI(this);
		
		
		//Registers Events
		registerEvents();
	
		//Sets up commands
		setupCommands();
		
		//Allows stats to be updated at mcstats.org
		if (getConfig().getBoolean("mcstats")){
			// Statistics failures are logged and swallowed so the plugin still finishes enabling.
			try {
			    Metrics metrics = new Metrics(this);
			    metrics.start();
			    log.info("[WorldMOTD] Info submitted to mcstats.org");
			} catch (IOException e) {
			    // Failed to submit the stats :-(
				log.severe("WorldMOTD failed to submit stats...");
			}
		}
		else{
			log.info("[WorldMOTD] Data was not sent to mcstats.org");
		}
		//State that the plugin is now enabled and the version of it
		log.info("WorldMOTD version " + this.getDescription().getVersion() + " is now enabled!");
	}
	
	public void createConfig(){
		// Only checks for the file; an existing config is left untouched, so new default keys are
		// not merged in.
		File file = new File(this.getDataFolder()+File.separator+"config.yml");
		//If file doesn't exist, then create config.yml
		
		if (!file.exists()){
			log.info("[WorldMOTD] Creating default config file ...");
			//Saves default config.yml
			this.saveDefaultConfig();
			log.info("[WorldMOTD] Config created successfully!");
		}
	}
	
	public void registerEvents(){
		//Registers events for us to use
		pm.registerEvents(this, this);
		// The plugin registers itself as well, though its own join handler does nothing.
		pm.registerEvents(playerListener, this);
		
	}
	
	/**
	 * Throws if "wm" is not declared in the plugin descriptor, since getCommand then has nothing
	 * to return.
	 */
	public void setupCommands(){
		//This allows us to use the /wm command to be useful
		
		this.getCommand("wm").setExecutor(new CommandListener(this));
	}
	
	@EventHandler
	  public void onPlayerJoin(PlayerJoinEvent event) {
	
	  }
	
}
