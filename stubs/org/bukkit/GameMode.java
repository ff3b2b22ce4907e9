// Stands in for the Bukkit server, which no registry here serves.
package org.bukkit;

public enum GameMode {
	SURVIVAL, CREATIVE, ADVENTURE
}
