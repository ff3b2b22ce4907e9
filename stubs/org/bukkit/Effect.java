// Stands in for the Bukkit server, which no registry here serves: the effects the plug-in plays.
package org.bukkit;

public enum Effect {
	HEART, INSTANT_SPELL, VILLAGER_THUNDERCLOUD, FLAME, CLOUD
}
