// Stands in for the Bukkit server, which no registry here serves: the sounds the plug-in plays.
package org.bukkit;

public enum Sound {
	WOLF_BARK
}
