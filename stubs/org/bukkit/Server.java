// Stand-in for the game server: loads the plug-in, turns console lines into events.
package org.bukkit;

import java.io.File;
import java.util.Properties;
import java.util.Scanner;
import java.util.logging.Logger;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	private final Logger logger = Logger.getLogger("Server");
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final World world = new World();

	public Logger getLogger() {
		return logger;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	LivingEntity spawn(String type) {
		// Every entity spawns at 0, 64, 0 in one world, so every explosion reports that spot.
		Location loc = new Location(world, 0, 64, 0);
		return type.equals("PLAYER") ? new Player(loc) : new LivingEntity(
				EntityType.valueOf(type), loc);
	}

	public static void main(String[] args) throws Exception {
		Properties yml = new Properties();
		// Properties accepts "key: value" lines, so the main and name entries of plugin.yml are
		// read without a YAML parser, unlike Bukkit, which parses the file as YAML.
		yml.load(Server.class.getResourceAsStream("/plugin.yml"));
		Server server = new Server();
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main"))
				.newInstance();
		plugin.init(server, new File("plugins", yml.getProperty("name")));
		plugin.onEnable();
		Scanner console = new Scanner(System.in);
		while (console.hasNextLine()) {
			String[] w = console.nextLine().split(" ");
			switch (w[0]) {
			case "click":
				Player player = (Player) server.spawn("PLAYER");
				ItemStack item = new ItemStack(Integer.parseInt(w[2]));
				item.setAmount(Integer.parseInt(w[3]));
				player.setItemInHand(item);
				server.pluginManager.callEvent(new PlayerInteractEntityEvent(
						player, server.spawn(w[1])));
				item = player.getItemInHand();
				System.out.println(item == null ? "hand 0 0" : "hand "
						+ item.getTypeId() + " " + item.getAmount());
				break;
			case "hit":
				server.pluginManager.callEvent(new EntityDamageEvent(server
						.spawn(w[1]), EntityDamageEvent.DamageCause.ENTITY_ATTACK));
				break;
			case "kill":
				LivingEntity mob = server.spawn(w[1]);
				mob.setKiller(server.spawn(w[2]));
				server.pluginManager.callEvent(new EntityDeathEvent(mob));
				break;
			case "wait":
				server.scheduler.runTicks(20 * Long.parseLong(w[1]));
			}
		}
	}
}
