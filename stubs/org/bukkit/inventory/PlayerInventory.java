// Stands in for the Bukkit server, which no registry here serves: the hotbar, slots 0 to 8, and the four armour slots.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory extends Inventory {
	private final ItemStack[] armour = new ItemStack[4];
	private int heldSlot;

	public PlayerInventory() {
		// Only the hotbar is kept here, unlike Bukkit's full inventory.
		super(9, "Inventory");
	}

	public void setHeldItemSlot(int slot) {
		heldSlot = slot;
	}

	public ItemStack getItemInHand() {
		ItemStack item = getItem(heldSlot);
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	public ItemStack getBoots() {
		return armour[0];
	}

	public void setBoots(ItemStack boots) {
		armour[0] = boots;
	}

	public void setLeggings(ItemStack leggings) {
		armour[1] = leggings;
	}

	public void setChestplate(ItemStack chestplate) {
		armour[2] = chestplate;
	}

	public void setHelmet(ItemStack helmet) {
		armour[3] = helmet;
	}
}
