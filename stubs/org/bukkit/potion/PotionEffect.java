// Stands in for the Bukkit server, which no registry here serves: an effect is known by its type's name.
package org.bukkit.potion;

public class PotionEffect {
	private final String type;

	public PotionEffect(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}
}
