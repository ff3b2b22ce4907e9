// Stands in for the Bukkit server, which no registry here serves.
package org.bukkit.event;

public interface Listener {
}
