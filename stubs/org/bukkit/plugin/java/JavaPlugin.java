// Stand-in for the Bukkit API's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	private final FileConfiguration config = new FileConfiguration();
	private Server server;
	private File configFile;

	public void init(Server server, File dataFolder) throws IOException {
		this.server = server;
		// A properties file replaces Bukkit's YAML config.yml.
		configFile = new File(dataFolder, "config.properties");
		if (configFile.exists())
			try (FileReader in = new FileReader(configFile)) {
				config.load(in);
			}
	}

	public abstract void onEnable();

	public Server getServer() {
		return server;
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public void saveConfig() {
		configFile.getParentFile().mkdirs();
		try (FileWriter out = new FileWriter(configFile)) {
			config.store(out, null);
		} catch (IOException e) {
			// Bukkit's saveConfig logs this failure instead of throwing.
			throw new IllegalStateException(e);
		}
	}
}
