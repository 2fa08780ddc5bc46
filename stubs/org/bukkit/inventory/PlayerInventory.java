// Stand-in for Bukkit's PlayerInventory.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class PlayerInventory implements Iterable<ItemStack> {

	private final List<ItemStack> items = new ArrayList<>();
	private final ItemStack[] armor = new ItemStack[4];

	public void addItem(ItemStack... add) {
		items.addAll(Arrays.asList(add));
	}

	@Override
	public Iterator<ItemStack> iterator() {
		items.removeIf(item -> item.getAmount() == 0);
		return items.iterator();
	}

	public ItemStack getHelmet() {
		return armor[0];
	}

	public ItemStack getChestplate() {
		return armor[1];
	}

	public ItemStack getLeggings() {
		return armor[2];
	}

	public ItemStack getBoots() {
		return armor[3];
	}

	public void setHelmet(ItemStack item) {
		wear(0, item);
	}

	public void setChestplate(ItemStack item) {
		wear(1, item);
	}

	public void setLeggings(ItemStack item) {
		wear(2, item);
	}

	public void setBoots(ItemStack item) {
		wear(3, item);
	}

	private void wear(int slot, ItemStack item) {
		// Stores a new one-item stack of the type, dropping the amount that Bukkit would keep.
		armor[slot] = new ItemStack(item.getType());
	}
}
