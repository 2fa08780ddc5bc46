/*
 * Runs the plugin named by plugin.yml on the stub Server: each test stocks an inventory, sends
 * commands that each advance some ticks, then checks armor and items.
 */
package me.belnevio.net.autoarmor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.file.Files;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AutoArmorTest {

	/**
	 * A fresh plugins folder per test keeps configs from carrying over.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final Player player = new Player();
	private final PlayerInventory inv = player.getInventory();

	@Test
	public void commandEquipsArmorFromInventory() throws Exception {
		Server server = new Server(folder.getRoot());
		inv.addItem(new ItemStack(Material.IRON_HELMET), new ItemStack(Material.GOLDEN_HELMET));
		server.command(player, "/spawn", 5);
		server.command(player, "/KIT starter", 4);
		// Across /spawn and the upper-case /KIT, nine ticks pass with no helmet; the tenth, five
		// after /KIT, must equip the iron one.
		assertNull(inv.getHelmet());
		server.command(player, "/spawn", 1);
		assertEquals(Material.IRON_HELMET, inv.getHelmet().getType());
		server.command(player, "/kit", 5);
		// The iron helmet must be gone from the list, leaving the golden one first.
		assertEquals(Material.GOLDEN_HELMET, inv.iterator().next().getType());
	}

	@Test
	public void permissionGate() throws Exception {
		// Written before the Server starts, so saveDefaultConfig, which copies only a missing
		// file, keeps it.
		Files.write(folder.newFolder("AutoArmor").toPath().resolve("config.yml"),
				"commands: [/kit]\nenable-permission: true\npermission: test.armor".getBytes());
		Server server = new Server(folder.getRoot());
		inv.addItem(new ItemStack(Material.IRON_HELMET));
		server.command(player, "/kit", 5);
		assertNull(inv.getHelmet());
		player.permissions.add("test.armor");
		server.command(player, "/kit", 5);
		assertEquals(Material.IRON_HELMET, inv.getHelmet().getType());
	}
}
