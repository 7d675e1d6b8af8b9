// Stand-in for Bukkit's registration of a service provider.
package org.bukkit.plugin;

public interface RegisteredServiceProvider<T> {
	T getProvider();
}
