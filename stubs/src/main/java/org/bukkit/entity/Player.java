// Stand-in for a player: prints and keeps the messages sent.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private final List<String> permissions;
	public World world;
	public final List<String> messages = new ArrayList<>();

	public Player(String name, World world, String... permissions) {
		this.name = name;
		this.world = world;
		this.permissions = Arrays.asList(permissions);
	}
	public String getDisplayName() { return name; }
	public World getWorld() { return world; }
	/**
	 * Only the listed nodes count here; Bukkit also weighs operator status and permission
	 * defaults.
	 */
	public boolean hasPermission(String node) { return permissions.contains(node); }
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
		messages.add(message);
	}
}
