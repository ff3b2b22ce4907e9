// Stands in for the Bukkit server, which no registry here serves: the materials the plug-in uses.
package org.bukkit;

public enum Material {
	AIR, GRASS, DIRT, TNT, CHEST, BARRIER, FEATHER, LEATHER_BOOTS, DIAMOND_BOOTS, COMPASS, NETHER_STAR, NAME_TAG
}
