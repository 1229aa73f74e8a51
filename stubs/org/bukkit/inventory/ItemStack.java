// Stand-in for the Bukkit API's ItemStack.
package org.bukkit.inventory;

public class ItemStack {
	private final int type;
	private int amount = 1;

	public ItemStack(int type) {
		this.type = type;
	}

	public int getTypeId() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}
}
