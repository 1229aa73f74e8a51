// Stand-in for the Bukkit API's FileConfiguration.
package org.bukkit.configuration.file;

import java.util.Properties;

public class FileConfiguration extends Properties {
	public boolean contains(String path) {
		return containsKey(path);
	}

	public void set(String path, Object value) {
		// Null becomes "null" here; Bukkit's set removes the key.
		setProperty(path, String.valueOf(value));
	}

	public boolean getBoolean(String path) {
		return Boolean.parseBoolean(getProperty(path));
	}

	public int getInt(String path) {
		return Integer.parseInt(getProperty(path, "0"));
	}
}
