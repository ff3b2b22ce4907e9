// Stands in for the Bukkit server, which no registry here serves: only players take part here.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class FoodLevelChangeEvent extends Event {
	public FoodLevelChangeEvent(Player player) {
		super(player);
	}

	public Player getEntity() {
		return getPlayer();
	}
}
