/*
 * Lets players switch flight on and off with the feather named "§6Fly", which Options.Join gives
 * to lobby.premium holders. Flight is turned off when a player moves to any world other than the
 * two spawn worlds named in the config.
 */
package Options;

import main.lobby.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class Fly implements Listener {

	@EventHandler
	public void onFly(PlayerInteractEvent e) {
		Player p = e.getPlayer();

		if (e.getAction().equals(Action.RIGHT_CLICK_AIR) || e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {

			try {
				Material material = e.getMaterial();

				if (material.equals(Material.FEATHER) && e.getItem().getItemMeta().getDisplayName()
						.equalsIgnoreCase("§6Fly")) {

					// The current allow-flight flag decides the direction, so each right click
					// flips it.
					if (!p.getAllowFlight()) {
						p.setAllowFlight(true);
						p.sendMessage(Main.prefix + "§7Flymode §aaktiviert");
					} else {
						p.setAllowFlight(false);
						p.sendMessage(Main.prefix + "§7Flymode §cdeaktiviert");
					}
				}
			} catch (Exception e2) {

			}

		}

	}

	@EventHandler
	public void onChange(PlayerChangedWorldEvent e) {
		Player p = e.getPlayer();
		// Worlds are compared by reference with the ones the server returns for the
		// lobby.spawn.world and lobby.spawn2.world keys. Being in either world keeps flight as it
		// is.
		if (p.getLocation().getWorld() != Bukkit.getServer()
				.getWorld(Main.getPlugin().getConfig().getString("lobby.spawn.world"))
				&& p.getLocation().getWorld() != Bukkit.getServer()
						.getWorld(Main.getPlugin().getConfig().getString("lobby.spawn2.world"))) {
			p.setAllowFlight(false);
		}
	}

}
