// Stand-in for the Bukkit API's EntityType.
package org.bukkit.entity;

public enum EntityType {
	CHICKEN, COW, PIG, ZOMBIE, MUSHROOM_COW, PLAYER
}
