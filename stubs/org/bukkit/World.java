// Stand-in for the game world: prints what a player would see or hear.
package org.bukkit;

public class World {
	public void playSound(Location loc, Sound sound, float volume, float pitch) {
		System.out.println("sound " + sound);
	}

	public void playEffect(Location loc, Effect effect, int data) {
		System.out.println("effect " + effect + " " + data);
	}

	public void createExplosion(double x, double y, double z, float power,
			boolean setFire, boolean breakBlocks) {
		System.out.println("explosion at " + x + " " + y + " " + z + " power "
				+ power + " fire " + setFire + " blocks " + breakBlocks);
	}
}
