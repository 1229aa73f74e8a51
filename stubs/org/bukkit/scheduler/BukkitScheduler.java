// Stand-in for the game server's scheduler, counting ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private long tick;
	private final List<Long> due = new ArrayList<>();
	private final List<Runnable> tasks = new ArrayList<>();

	/**
	 * Returns no task id, unlike Bukkit; the task runs only once runTicks reaches its tick.
	 */
	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task,
			long delay) {
		due.add(tick + delay);
		tasks.add(task);
	}

	public void runTicks(long ticks) {
		while (ticks-- > 0) {
			tick++;
			for (int i = 0; i < tasks.size(); i++)
				if (due.get(i) <= tick) {
					due.remove(i);
					tasks.remove(i--).run();
				}
		}
	}
}
