// Stands in for the Bukkit server, which no registry here serves: the materials the plug-in uses, with their item ids.
package org.bukkit;

public enum Material {
	AIR(0), GRASS(2), DIRT(3), TNT(46), CHEST(54), BARRIER(166), FEATHER(288), LEATHER_BOOTS(301), DIAMOND_BOOTS(313),
	COMPASS(345), NETHER_STAR(399), NAME_TAG(421);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) {
				return material;
			}
		}
		return null;
	}
}
