// Stand-in for the Bukkit API's Player.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public class Player extends LivingEntity {
	private ItemStack hand;

	public Player(Location location) {
		super(EntityType.PLAYER, location);
	}

	public ItemStack getItemInHand() {
		return hand;
	}

	public void setItemInHand(ItemStack hand) {
		this.hand = hand;
	}
}
