// Stand-in for a Bukkit server; main is the start.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private Listener listener;
	private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
	private long tick;

	public Server(File pluginsFolder) throws Exception {
		Map<String, String> plugin = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		JavaPlugin main = (JavaPlugin) Class.forName(plugin.get("main")).getDeclaredConstructor().newInstance();
		main.init(this, new File(pluginsFolder, plugin.get("name")));
		main.onEnable();
	}

	public Server getPluginManager() {
		return this;
	}

	public Server getScheduler() {
		return this;
	}

	/**
	 * Keeps only the last listener given, where Bukkit's plugin manager keeps every registered
	 * one.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		this.listener = listener;
	}

	/**
	 * Tasks are keyed by the Runnable, so scheduling the same one twice keeps a single run, unlike
	 * Bukkit, which runs each.
	 */
	public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
		tasks.put(task, tick + delay);
	}

	public void command(Player player, String message, int ticks) throws Exception {
		PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, message);
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
				method.invoke(listener, event);
			}
		}
		while (ticks-- > 0) {
			tick++;
			new LinkedHashMap<>(tasks).forEach((task, due) -> {
				if (due <= tick) {
					tasks.remove(task);
					task.run();
				}
			});
		}
	}

	public static void main(String[] args) throws Exception {
		Player player = new Player();
		int i = args[0].equals("-p") ? 2 : 0;
		if (i > 0) {
			player.permissions.add(args[1]);
		}
		PlayerInventory inv = player.getInventory();
		for (int item = i + 1; item < args.length; item++) {
			inv.addItem(new ItemStack(Material.valueOf(args[item])));
		}
		new Server(new File("plugins")).command(player, args[i], 20);
		List<ItemStack> left = new ArrayList<>();
		inv.forEach(left::add);
		System.out.println("helmet " + inv.getHelmet() + ", chestplate " + inv.getChestplate() + ", leggings "
				+ inv.getLeggings() + ", boots " + inv.getBoots() + ", inventory " + left);
	}
}
