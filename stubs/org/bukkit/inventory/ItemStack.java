// Stands in for the Bukkit server, which no registry here serves: a material with a meta that is handed out as a copy.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class ItemStack {
	private final Material type;
	private final int amount;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(ItemStack item) {
		this(item.type, item.amount);
		setItemMeta(item.meta);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() {
		return type;
	}

	/**
	 * A copy of the meta, or null for AIR, so a change counts only once it is set back.
	 */
	public ItemMeta getItemMeta() {
		if (type == Material.AIR) {
			return null;
		}
		if (meta != null) {
			return meta.clone();
		}
		return type.name().startsWith("LEATHER_") ? new LeatherArmorMeta() : new ItemMeta();
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta == null ? null : meta.clone();
	}

	/**
	 * The form kept in a config file: the material and the display name.
	 */
	public Map<String, Object> serialize() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("type", type.name());
		// Enchantments and other meta are dropped here, unlike Bukkit.
		if (meta != null && meta.getDisplayName() != null) {
			map.put("name", meta.getDisplayName());
		}
		return map;
	}

	public static ItemStack deserialize(Map<?, ?> map) {
		ItemStack item = new ItemStack(Material.valueOf((String) map.get("type")));
		ItemMeta meta = item.getItemMeta();
		if (meta != null) {
			meta.setDisplayName((String) map.get("name"));
			item.setItemMeta(meta);
		}
		return item;
	}
}
