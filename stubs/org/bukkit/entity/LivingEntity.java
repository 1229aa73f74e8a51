// Stand-in for the Bukkit API's LivingEntity.
package org.bukkit.entity;

import org.bukkit.Location;

public class LivingEntity extends Entity {
	/**
	 * Any mob may be the killer here; Bukkit's getKiller returns a Player.
	 */
	private LivingEntity killer;

	public LivingEntity(EntityType type, Location location) {
		super(type, location);
	}

	public LivingEntity getKiller() {
		return killer;
	}

	public void setKiller(LivingEntity killer) {
		this.killer = killer;
	}
}
