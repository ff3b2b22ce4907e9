// Stands in for the Bukkit server, which no registry here serves: a loaded world prints the effects played in it.
package org.bukkit;

public class World {
	private final String name;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * The data argument is ignored here; Bukkit passes it on with the effect.
	 */
	public void playEffect(Location location, Effect effect, int data) {
		System.out.println("effect " + effect + " in " + name + " at " + location.getX() + " " + location.getY() + " " + location.getZ());
	}
}
