/*
 * Makes configured mob types explode on a melee hit, on being killed, or some seconds after a
 * player right-clicks them holding a trigger item. onEnable fills in missing config defaults and
 * registers the class as its own listener. Each handler looks up the mob's "boom.<TYPE>" section
 * by entity type name and, if it is enabled and the check passes, calls boom, which reads power,
 * fire and block damage from the same section. The item path tags the mob with "boomer.effect"
 * metadata, which keeps a self-rescheduling smoke loop running until the delayed explosion removes
 * the tag.
 */
package com.galnovex.boomer;

import java.util.Random;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.plugin.java.JavaPlugin;

public class Boomer extends JavaPlugin implements Listener {
	/**
	 * Static handle set in onEnable; the scheduled tasks and metadata values depend on it, so it
	 * only holds a value once the plugin is enabled.
	 */
	public static Boomer plugin;

	public void onEnable() {
		plugin = this;
		LoadConfiguration();
		getServer().getPluginManager().registerEvents(plugin, this);
	}

	/**
	 * Writes a default only for keys that are absent, so edited values survive; saveConfig then
	 * writes the merged settings back to the file.
	 */
	public void LoadConfiguration() {
		// debug
		if (!getConfig().contains("main.debug"))
			getConfig().set("main.debug", false);
		// PlayerOnly Kill
		if (!getConfig().contains("main.playerOnly"))
			getConfig().set("main.playerOnly", true);
		// item-triggered boom feedback
		if (!getConfig().contains("main.playSound"))
			getConfig().set("main.playSound", true);
		if (!getConfig().contains("main.showEffect"))
			getConfig().set("main.showEffect", true);
		// example
		configCheckMob("CHICKEN");
		saveConfig();
	}

	/**
	 * Seeds one mob section with boom set to false, so no mob explodes until a section is switched
	 * on; other types use the same keys under boom.<TYPE>.
	 */
	public void configCheckMob(String mob) {
		if (!getConfig().contains("boom." + mob + ".boom"))
			getConfig().set("boom." + mob + ".boom", false);
		if (!getConfig().contains("boom." + mob + ".power"))
			getConfig().set("boom." + mob + ".power", 6);
		if (!getConfig().contains("boom." + mob + ".blockDamage"))
			getConfig().set("boom." + mob + ".blockDamage", false);
		if (!getConfig().contains("boom." + mob + ".startFire"))
			getConfig().set("boom." + mob + ".startFire", true);
		if (!getConfig().contains("boom." + mob + ".onKillChance"))
			getConfig().set("boom." + mob + ".onKillChance", 50);
		if (!getConfig().contains("boom." + mob + ".onHitChance"))
			getConfig().set("boom." + mob + ".onHitChance", 1);
		if (!getConfig().contains("boom." + mob + ".onItem"))
			getConfig().set("boom." + mob + ".onItem", 0);
		if (!getConfig().contains("boom." + mob + ".onItemTimer"))
			getConfig().set("boom." + mob + ".onItemTimer", 10);
	}

	/**
	 * Logs only when main.debug is true; toString is called on msg, so it must not be null.
	 */
	public void debug(Object msg) {
		if (getConfig().getBoolean("main.debug") == false)
			return;
		getServer().getLogger().info("Boomer Debug: " + msg.toString());
	}

	@EventHandler
	public void onPlayerInteract(PlayerInteractEntityEvent event) {
		if (event.getRightClicked() instanceof Player)
			return;
		if (!(event.getRightClicked() instanceof LivingEntity))
			return;

		// Config keys use the entity type's enum name, such as CHICKEN, matching the sections
		// configCheckMob writes.
		String e = event.getRightClicked().getType().toString();
		debug(e);
		// is the mob even on?
		if ((getConfig().getBoolean("boom." + e + ".boom") == false))
			return;
		int item = getConfig().getInt("boom." + e + ".onItem");
		// Compares numeric item ids; onItem defaults to 0, which the next check treats as no
		// trigger item, so item use starts off.
		int using = event.getPlayer().getItemInHand().getTypeId();
		// no trigger item configured, or the player holds a different one
		if (item == 0 || (item != using))
			return;

		// One trigger item is consumed per use; at zero the empty stack is cleared from the
		// hand, so no item elsewhere in the inventory is taken.
		int amt = event.getPlayer().getItemInHand().getAmount() - 1;
		event.getPlayer().getItemInHand().setAmount(amt);
		if (amt == 0) {
			event.getPlayer().setItemInHand(null);
		}
		// play the fuse sound at the mob
		if (getConfig().getBoolean("main.playSound") == true)
			event.getPlayer()
					.getWorld()
					.playSound(event.getRightClicked().getLocation(),
							Sound.FUSE, 1, 0);
		// and lets make that mob smoke until it goes off
		final Entity entity = event.getRightClicked();
		// The tag must be set before showEffect runs, because the smoke loop continues only while
		// the tag exists.
		if (getConfig().getBoolean("main.showEffect") == true) {
			event.getRightClicked().setMetadata("boomer.effect",
					new FixedMetadataValue(plugin, true));
			showEffect(entity);
		}
		// convert the timer from seconds to ticks
		final int stime = 20 * getConfig().getInt("boom." + e + ".onItemTimer");
		// finally lets put in schedule and call it the end.
		plugin.getServer()
				.getScheduler()
				.scheduleSyncDelayedTask(plugin, new Runnable() {
					public void run() {
						boom(entity);
						// Removing the tag after the explosion ends the smoke loop on its next
						// tick.
						entity.removeMetadata("boomer.effect", plugin);
					}
				}, stime);
	}

	@EventHandler
	public void onEntityDamage(EntityDamageEvent event) {
		if (event.getEntity() instanceof Player)
			return;
		if (event.getCause() != EntityDamageEvent.DamageCause.ENTITY_ATTACK)
			return;
		String e = event.getEntityType().toString();
		if (getConfig().getBoolean("boom." + e + ".boom") == false)
			return;
		int chance = getConfig().getInt("boom." + e + ".onHitChance");
		Random generator = new Random();
		// The roll is 1 to 100 and passes when it is at or below the chance, so the default
		// onHitChance of 1 explodes only on a roll of 1; 0 never fires and 100 always does.
		int randomNum = generator.nextInt(100) + 1;
		if (randomNum > chance) {
			debug("Boomer chance not met: Chance" + chance + "Rolled: "
					+ randomNum);
			return;
		}
		boom(event.getEntity());
	}

	@EventHandler
	public void onEntityDeath(EntityDeathEvent event) {
		if (event.getEntity() instanceof Player)
			return;
		// A null killer fails instanceof, so deaths with no killer never explode.
		if (!(event.getEntity().getKiller() instanceof LivingEntity))
			return;
		if (getConfig().getBoolean("main.playerOnly") == true)
			if (!(event.getEntity().getKiller() instanceof Player))
				return;
		String e = event.getEntityType().toString();
		if (getConfig().getBoolean("boom." + e + ".boom") == false)
			return;
		int chance = getConfig().getInt("boom." + e + ".onKillChance");
		Random generator = new Random();
		// With the default onKillChance of 50, rolls from 1 to 50 explode.
		int randomNum = generator.nextInt(100) + 1;
		if (randomNum > chance) {
			debug("Boomer chance not met: Chance" + chance + "Rolled: "
					+ randomNum);
			return;
		}
		boom(event.getEntity());
	}

	// Plays smoke every tick while the entity carries the effect marker
	void showEffect(final Entity e) {
		// Plays four smoke puffs with different data values, then schedules itself one tick later.
		if (e.hasMetadata("boomer.effect")) {
			e.getLocation().getWorld()
					.playEffect(e.getLocation(), Effect.SMOKE, 1);
			e.getLocation().getWorld()
					.playEffect(e.getLocation(), Effect.SMOKE, 3);
			e.getLocation().getWorld()
					.playEffect(e.getLocation(), Effect.SMOKE, 5);
			e.getLocation().getWorld()
					.playEffect(e.getLocation(), Effect.SMOKE, 7);
			plugin.getServer()
					.getScheduler()
					.scheduleSyncDelayedTask(plugin, new Runnable() {
						public void run() {
							showEffect(e);
						}
					}, 1);
		}
	}

	void boom(Entity e) {
		Location loc = e.getLocation();
		World world = e.getWorld();
		String s = e.getType().toString();
		debug("Checking " + s);
		// Each value is read when the explosion happens, so config edits apply to explosions that
		// are already scheduled.
		int power = getConfig().getInt("boom." + s + ".power");
		boolean fire = getConfig().getBoolean("boom." + s + ".startFire");
		boolean blockBreak = getConfig().getBoolean(
				"boom." + s + ".blockDamage");
		world.createExplosion(loc.getX(), loc.getY(), loc.getZ(), power, fire,
				blockBreak);
		debug("Boomage.");
	}
}
