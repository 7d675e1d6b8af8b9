// Stand-in for the mcstats.org client: nothing is sent.
package org.mcstats;

import java.io.IOException;
import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {
	public Metrics(JavaPlugin plugin) throws IOException {}
	public void start() {}
}
