// Stand-in for the Minecraft server, with its scheduler and services; main is the start.
package org.bukkit;

import java.io.*;
import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final Map<String, World> worlds = new HashMap<>();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
	private long ticks;
	private JavaPlugin plugin;

	public Server(File plugins, String... worldNames) throws Exception {
		for (String name : worldNames) worlds.put(name, new World(name));
		Bukkit.server = this;
		plugin = JavaPlugin.load(plugins);
		plugin.onEnable();
	}
	public World getWorld(String name) { return worlds.get(name); }
	public Collection<Player> getOnlinePlayers() { return players.values(); }
	public PluginManager getPluginManager() { return pluginManager; }
	/**
	 * Returns the server itself, whose scheduleSyncDelayedTask returns nothing, unlike Bukkit,
	 * where getScheduler gives a separate BukkitScheduler whose method returns a task id.
	 */
	public Server getScheduler() { return this; }
	/**
	 * Returns the server itself, unlike Bukkit's separate ServicesManager.
	 */
	public Server getServicesManager() { return this; }
	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) { tasks.put(task, ticks + delay); }
	// No plug-in provides a service
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) { return null; }

	public Player join(String name, String world, String... permissions) throws Exception {
		Player player = new Player(name, getWorld(world), permissions);
		players.put(name, player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}
	public void move(Player player, String world) throws Exception {
		player.world = getWorld(world);
		pluginManager.callEvent(new PlayerChangedWorldEvent(player));
	}
	public void command(Player sender, String line) {
		String[] words = line.split(" +");
		plugin.getCommand(words[0]).execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
	public void tick() {
		ticks++;
		for (Runnable task : new ArrayList<>(tasks.keySet()))
			if (tasks.get(task) <= ticks) {
				tasks.remove(task);
				task.run();
			}
	}

	public static void main(String[] worldNames) throws Exception {
		Server server = new Server(new File("plugins"), worldNames);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; server.tick()) {
			String[] w = line.trim().split(" +");
			if (w[0].equals("join")) server.join(w[1], w[2], Arrays.copyOfRange(w, 3, w.length));
			else if (w[0].equals("move")) server.move(server.players.get(w[1]), w[2]);
			else if (w.length > 1 && w[1].startsWith("/")) server.command(server.players.get(w[0]), line.substring(line.indexOf('/') + 1));
		}
	}
}
