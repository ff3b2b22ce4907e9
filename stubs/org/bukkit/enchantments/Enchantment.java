// Stands in for the Bukkit server, which no registry here serves.
package org.bukkit.enchantments;

public enum Enchantment {
	DURABILITY
}
