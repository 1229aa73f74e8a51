// Stand-in for the Bukkit API's Entity.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.plugin.java.JavaPlugin;

public class Entity {
	private final EntityType type;
	private final Location location;
	private final Set<String> metadata = new HashSet<>();

	public Entity(EntityType type, Location location) {
		this.type = type;
		this.location = location;
	}

	public EntityType getType() {
		return type;
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public void setMetadata(String key, FixedMetadataValue value) {
		// Drops the value and owner; Bukkit stores a value per plugin.
		metadata.add(key);
	}

	public boolean hasMetadata(String key) {
		return metadata.contains(key);
	}

	public void removeMetadata(String key, JavaPlugin plugin) {
		metadata.remove(key);
	}
}
