// Stand-in for the Bukkit API's Player.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity {
	private final PlayerInventory inventory = new PlayerInventory();

	public Player(Location location) {
		super(EntityType.PLAYER, location);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}
}
