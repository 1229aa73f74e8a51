// Stand-in for the Bukkit API's PlayerInventory.
package org.bukkit.inventory;

public class PlayerInventory {
	private ItemStack hand;

	public ItemStack getItemInHand() {
		return hand;
	}

	public void setItemInHand(ItemStack hand) {
		this.hand = hand;
	}

	public void removeItem(ItemStack item) {
		if (hand.getTypeId() == item.getTypeId()) {
			hand.setAmount(hand.getAmount() - item.getAmount());
			if (hand.getAmount() <= 0)
				hand = null;
		}
	}
}
