/*
 * Drives the plug-in end to end: each test writes an optional config.yml into a fresh plugins
 * folder, builds a Server that loads and enables the plug-in, then joins, moves, commands and
 * ticks players. Assertions read the messages each Player kept and the log lines caught from the
 * Minecraft logger, so config and filter must be in place before the Server is built.
 */
package com.prinonex.worldmotd;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.*;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

// Each test enables the plug-in on the stand-in server
public class WorldMOTDTest {
	/**
	 * Its root is the plugins folder, new for each test, so no config.yml carries over from one
	 * test to the next.
	 */
	@Rule public TemporaryFolder plugins = new TemporaryFolder();
	Server server;
	List<String> log = new ArrayList<>();
	Logger minecraft = Logger.getLogger("Minecraft");
	File config;

	// Writes config.yml first unless null
	void enable(String yml) throws Exception {
		// WorldMOTD must match the name in plugin.yml, since the loader puts the data folder at
		// plugins/<name>.
		config = new File(plugins.newFolder("WorldMOTD"), "config.yml");
		if (yml != null) Files.write(config.toPath(), yml.getBytes());
		// add returns true, so every record still passes the filter and is published as well as
		// kept.
		minecraft.setFilter(record -> log.add(record.getMessage()));
		// Building the Server enables the plug-in at once, which reads config.yml and writes the
		// log lines checked below.
		server = new Server(plugins.getRoot(), "world", "world_nether", "end");
	}

	@Test public void enableWritesDefaultConfigAndStartsStatistics() throws Exception {
		enable(null);
		assertTrue(config.exists());
		assertTrue(log.containsAll(Arrays.asList("[WorldMOTD] Info submitted to mcstats.org", "WorldMOTD version 1.0 is now enabled!")));
	}
	@Test public void existingConfigIsKeptAndStatisticsOff() throws Exception {
		enable("mcstats: false\n");
		assertEquals("mcstats: false\n", new String(Files.readAllBytes(config.toPath())));
		assertTrue(log.contains("[WorldMOTD] Data was not sent to mcstats.org"));
	}
	@Test public void worldChangeClearsChatAndNeedsPermissionAndListedWorld() throws Exception {
		enable("worlds: [world_nether]\nworld_nether: {motd: '&cHot', clear-chat: true}\nend: {motd: End}\n");
		Player ann = server.join("Ann", "world", "worldmotd.motd.world_nether", "worldmotd.motd.end"), bob = server.join("Bob", "world");
		server.move(ann, "world_nether");
		server.move(ann, "end");
		server.move(bob, "world_nether");
		// Ann gets 121 blank lines, then the MOTD from world_nether only: end is not listed in
		// worlds, and Bob lacks the permission.
		assertEquals(121, Collections.frequency(ann.messages, ""));
		assertEquals(Arrays.asList("\u00a7cHot"), ann.messages.subList(121, ann.messages.size()));
		assertEquals(Arrays.asList(), bob.messages);
	}
	@Test public void joinMotdWaitsOneTickClearsChatAndNeedsEnablePermissionAndListedWorld() throws Exception {
		// WORLD in capitals: the join check ignores case
		enable("worlds: [WORLD, world_nether]\nworld: {on-player-login: {enable: true, motd: '&6Hi', clear-chat: true}}\nend: {on-player-login: {enable: true, motd: End}}\n");
		Player ann = server.join("Ann", "world", "worldmotd.login.motd.world");
		List<Player> others = Arrays.asList(server.join("Bob", "world"), server.join("Cid", "world_nether", "worldmotd.login.motd.world_nether"), server.join("Dan", "end", "worldmotd.login.motd.end"));
		assertEquals(Arrays.asList(), ann.messages);
		// The login MOTD is scheduled, so nothing arrives until this tick.
		server.tick();
		assertEquals(121, Collections.frequency(ann.messages, ""));
		assertEquals(Arrays.asList("\u00a76Hi"), ann.messages.subList(121, ann.messages.size()));
		// Bob lacks the permission, world_nether has no on-player-login section, and end is not
		// listed in worlds.
		for (Player player : others) assertEquals(Arrays.asList(), player.messages);
	}
	@Test public void reloadReadsConfigAgainAndOtherUseShowsUsage() throws Exception {
		String yml = "worlds: [world_nether]\nworld_nether: {motd: Old}\n";
		enable(yml);
		Player ann = server.join("Ann", "world", "worldmotd.motd.world_nether");
		Files.write(config.toPath(), yml.replace("Old", "New").getBytes());
		server.command(ann, "wm reload");
		server.move(ann, "world_nether");
		server.command(ann, "wm");
		// The usage line is plugin.yml's usage with <command> replaced by the label wm.
		assertEquals(Arrays.asList("[WorldMOTD] Config reloaded!", "New", "/wm reload"), ann.messages);
	}
	@Test public void apiFillsPlaceholders() throws Exception {
		enable("world: {motd: ['Hi %player% in %world%', 'Online: %playerlist%'], on-player-login: {motd: ['Back, %player%']}}\n");
		Player ann = server.join("Ann", "world");
		server.join("Bob", "world");
		// No worlds list or permissions are set, yet the API answers; %playerlist% joins online
		// players in join order with a comma and space.
		assertEquals(Arrays.asList("Hi Ann in world", "Online: Ann, Bob"), WorldmotdAPI.getWorldMotd(ann, "world"));
		assertEquals(Arrays.asList("Back, Ann"), WorldmotdAPI.getLoginMotd(ann, "world"));
	}
}
