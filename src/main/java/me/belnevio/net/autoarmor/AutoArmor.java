package me.belnevio.net.autoarmor;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Equips a player with armor from their inventory dynamically
 */
public class AutoArmor extends JavaPlugin implements Listener {

	private List<String> commands;
	private String perm = "autoarmor.use";
	private boolean enablePerm = false;

	/**
	 * These lists are the only item types the equip methods recognise, one list per armor slot.
	 */
	public static final List<Material> helmets = Arrays.asList(Material.LEATHER_HELMET, Material.IRON_HELMET,
			Material.GOLDEN_HELMET, Material.DIAMOND_HELMET, Material.CHAINMAIL_HELMET);
	public static final List<Material> shirts = Arrays.asList(Material.LEATHER_CHESTPLATE, Material.IRON_CHESTPLATE,
			Material.GOLDEN_CHESTPLATE, Material.DIAMOND_CHESTPLATE, Material.CHAINMAIL_CHESTPLATE);
	public static final List<Material> pants = Arrays.asList(Material.LEATHER_LEGGINGS, Material.IRON_LEGGINGS,
			Material.GOLDEN_LEGGINGS, Material.DIAMOND_LEGGINGS, Material.CHAINMAIL_LEGGINGS);
	public static final List<Material> boots = Arrays.asList(Material.LEATHER_BOOTS, Material.IRON_BOOTS,
			Material.GOLDEN_BOOTS, Material.DIAMOND_BOOTS, Material.CHAINMAIL_BOOTS);

	/**
	 * Called when plugin is enabled and registers listeners and config options
	 */
	@Override
	public void onEnable() {
		getServer().getPluginManager().registerEvents(this, this);

		saveDefaultConfig();
		FileConfiguration config = getConfig();

		commands = config.getStringList("commands");
		enablePerm = config.getBoolean("enable-permission");
		if (enablePerm) {
			// The permission node is read only when checking is enabled. Otherwise the default
			// node stays in place, unused.
			perm = config.getString("permission");
		}
	}

	/**
	 * Check for a command that will trigger armor equipping
	 * 
	 * @param event - the event
	 */
	@EventHandler(priority = EventPriority.MONITOR)
	public void onCMD(PlayerCommandPreprocessEvent event) {
		// The message keeps its leading slash and is lowercased, so each configured command must
		// include the slash and be lowercase to ever match.
		String message = event.getMessage().toLowerCase();

		for (String cmd : commands) {
			// This is a prefix match, so "/kit" also matches "/kits". Every matching entry
			// schedules its own equip run. The 5-tick delay lets the command itself run before the
			// inventory is scanned.
			if (message.startsWith(cmd)) {

				// delay for 5 ticks before equipping
				getServer().getScheduler().runTaskLater(this, () -> equipArmor(event.getPlayer()), 5);
			}
		}
	}

	/**
	 * Interaction listener; currently does nothing
	 * 
	 * @param event - the event that triggered
	 */
	@EventHandler(priority = EventPriority.MONITOR)
	public void onInteract(PlayerInteractEvent event) {
	}

	/**
	 * Equip a players armor from their inventory
	 * 
	 * @param player - the player to get armor from
	 */
	private void equipArmor(Player player) {
		// if permission is enabled then check that they have it
		if (enablePerm) {
			if (!player.hasPermission(perm)) {
				return;
			}
		}

		// Each slot is filled on its own and only while empty. One run equips at most one piece
		// per slot.
		equipHelmet(player);
		equipShirt(player);
		equipPants(player);
		equipBoots(player);
	}

	/**
	 * Equip a helmet to a player if their head is not occupied and they have a
	 * helmet in their inventory
	 * 
	 * @param player - the player to give the helmet
	 */
	private void equipHelmet(Player player) {
		PlayerInventory inv = player.getInventory();

		// only equip if the helmet slot is empty
		if (inv.getHelmet() == null) {

			// cycle through their inventory and grab the first item type that matches
			for (ItemStack item : inv) {
				// Empty inventory slots come back as null while iterating.
				if (item == null)
					continue;

				// Only the materials listed for this slot are equipped. Any other armor type is
				// skipped.
				if (helmets.contains(item.getType())) {
					inv.setHelmet(item);
					player.playSound(player.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 10, 1);
					// The armor slot is set before the source stack is emptied. Emptying it first
					// would equip an item with no amount.
					item.setAmount(0);
					return;
				}
			}
		}
	}

	/**
	 * Equip a shirt to a player if their body is not occupied and they have a shirt
	 * in their inventory
	 * 
	 * @param player - the player to give the shirt
	 */
	private void equipShirt(Player player) {
		PlayerInventory inv = player.getInventory();

		// only equip if the chest slot is empty
		if (inv.getChestplate() == null) {

			// cycle through their inventory and grab the first item type that matches
			for (ItemStack item : inv) {
				if (item == null)
					continue;

				if (shirts.contains(item.getType())) {
					// Same set-then-empty order as for the helmet.
					inv.setChestplate(item);
					player.playSound(player.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 10, 1);
					item.setAmount(0);
					return;
				}
			}
		}
	}

	/**
	 * Equip pants to a player if their leggings is not occupied and they have pants
	 * in their inventory
	 * 
	 * @param player - the player to give the pants
	 */
	private void equipPants(Player player) {
		PlayerInventory inv = player.getInventory();

		// only equip if the leggings slot is empty
		if (inv.getLeggings() == null) {

			// cycle through their inventory and grab the first item type that matches
			for (ItemStack item : inv) {
				if (item == null)
					continue;

				if (pants.contains(item.getType())) {
					// Same set-then-empty order as for the helmet.
					inv.setLeggings(item);
					player.playSound(player.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 10, 1);
					item.setAmount(0);
					return;
				}
			}
		}
	}

	/**
	 * Equip footwear to a player if their feet is not occupied and they have
	 * footwear in their inventory
	 * 
	 * @param player - the player to give the boots
	 */
	private void equipBoots(Player player) {
		PlayerInventory inv = player.getInventory();

		// only equip if the boots slot is empty
		if (inv.getBoots() == null) {

			// cycle through their inventory and grab the first item type that matches
			for (ItemStack item : inv) {
				if (item == null)
					continue;

				if (boots.contains(item.getType())) {
					// Same set-then-empty order as for the helmet.
					inv.setBoots(item);
					player.playSound(player.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 10, 1);
					item.setAmount(0);
					return;
				}
			}
		}
	}
}
