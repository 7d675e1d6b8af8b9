// Stand-in for Bukkit's JavaPlugin and its loader.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
	public static class Description extends FileConfiguration {
		Description(InputStream in) { super(in); }
		public String getVersion() { return getString("version"); }
	}
	private Description description;
	private File dataFolder;
	private FileConfiguration config;
	private final Map<String, Command> commands = new HashMap<>();

	public static JavaPlugin load(File plugins) throws Exception {
		Description description;
		try (InputStream in = resource("plugin.yml")) { description = new Description(in); }
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getString("main")).getDeclaredConstructor().newInstance();
		plugin.description = description;
		plugin.dataFolder = new File(plugins, description.getString("name"));
		return plugin;
	}
	private static InputStream resource(String name) { return JavaPlugin.class.getClassLoader().getResourceAsStream(name); }

	public void onEnable() {}
	public Description getDescription() { return description; }
	public File getDataFolder() { return dataFolder; }
	public Command getCommand(String name) {
		if (description.get("commands." + name) != null) commands.putIfAbsent(name, new Command(description.getString("commands." + name + ".usage")));
		return commands.get(name);
	}
	public void saveDefaultConfig() {
		dataFolder.mkdirs();
		// When config.yml already exists the copy throws here, whereas Bukkit leaves an existing
		// file alone.
		try (InputStream in = resource("config.yml")) { Files.copy(in, new File(dataFolder, "config.yml").toPath()); }
		catch (IOException e) { throw new UncheckedIOException(e); }
	}
	public FileConfiguration getConfig() {
		if (config == null) reloadConfig();
		return config;
	}
	public void reloadConfig() {
		// Only the file is read, with no defaults from the bundled config.yml as Bukkit sets.
		try (InputStream in = new FileInputStream(new File(dataFolder, "config.yml"))) { config = new FileConfiguration(in); }
		catch (IOException e) { throw new UncheckedIOException(e); }
	}
}
