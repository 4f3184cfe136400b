// Stand-in for the Bukkit API, not the real one: queues tasks for later ticks and runs them as ticks pass.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private record Task(long due, Runnable task) {
    }

    private final List<Task> tasks = new ArrayList<>();
    private long tick;

    public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
        tasks.add(new Task(tick + delay, task));
    }

    /** Advances the server the given number of ticks, running each task when it falls due, in the order queued. */
    public void advance(int ticks) {
        for (int i = 0; i < ticks; i++) {
            tick++;
            for (Task due : tasks.stream().filter(task -> task.due() <= tick).toList()) {
                tasks.remove(due);
                due.task().run();
            }
        }
    }
}
