package com.prinonex.worldmotd;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/*
 * This class will handle the /wm command
 */

public class CommandListener implements CommandExecutor{
	
	//Holds a reference to the plugin instance
	WorldMOTD plugin;
	public CommandListener(WorldMOTD instance){plugin = instance;}
	
	/**
	 * Only a single argument reading reload, in any case, is handled; no argument or extra
	 * arguments fall through to the usage.
	 */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
		//Reads config.yml again
		if (args.length == 1 && args[0].equalsIgnoreCase("reload")){
			plugin.reloadConfig();
			sender.sendMessage("[WorldMOTD] Config reloaded!");
			return true;
		}
		//Returning false shows the usage
		return false;
	}
}
