/*
 * Adds particle effects for players whose boots carry the display name "§4Love Boots", the same
 * name the boots menu in Options.Chest gives them. Both handlers listen to PlayerMoveEvent, so
 * both run on each move. One always shows a heart one block above the player's feet, and the other
 * adds a larger burst only while the player is sneaking. Any exception from reading the boots,
 * their meta or their name is caught and ignored, and the handler then shows no effect.
 */
package Boots;

import org.bukkit.Effect;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;

public class Love implements Listener {

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();

		try {

			ItemStack boots = p.getInventory().getBoots();

			// The match ignores letter case but includes the leading § code, so boots with the
			// same words and no code do not count.
			if (boots.getItemMeta().getDisplayName().equalsIgnoreCase("§4Love Boots")) {
				p.getWorld().playEffect(p.getLocation().add(0, 1, 0), Effect.HEART, 1);

			}
		} catch (Exception e2) {

		}

	}

	@EventHandler
	public void onSneak(PlayerMoveEvent e) {
		Player p = e.getPlayer();

		if (p.isSneaking()) {
			try {
				ItemStack boots = p.getInventory().getBoots();

				if (boots.getItemMeta().getDisplayName().equalsIgnoreCase("§4Love Boots")) {
					// Twelve hearts are placed at offsets from the player's position, mostly 0.2
					// above the feet and some one block along +x, -x or -z. Repeated offsets land
					// on the same spot.
					p.getWorld().playEffect(p.getLocation().add(0, 0.5, 0), Effect.HEART, 1);
					p.getWorld().playEffect(p.getLocation().add(0, 0.5, 0), Effect.HEART, 1);
					p.getWorld().playEffect(p.getLocation().add(0, 0.2, 0), Effect.HEART, 1);
					p.getWorld().playEffect(p.getLocation().add(1, 0.2, 0), Effect.HEART, 1);
					p.getWorld().playEffect(p.getLocation().add(0, 0.2, 0), Effect.HEART, 1);
					p.getWorld().playEffect(p.getLocation().add(0, 0.2, 0), Effect.HEART, 1);
					p.getWorld().playEffect(p.getLocation().add(0, 0.2, 0), Effect.HEART, 1);
					p.getWorld().playEffect(p.getLocation().add(-1, 0.2, 0), Effect.HEART, 1);
					p.getWorld().playEffect(p.getLocation().add(0, 0.2, -1), Effect.HEART, 1);
					p.getWorld().playEffect(p.getLocation().add(0, 0.2, 0), Effect.HEART, 1);
					p.getWorld().playEffect(p.getLocation().add(0, 0.2, 0), Effect.HEART, 1);
					p.getWorld().playEffect(p.getLocation().add(0, 0.2, -1), Effect.HEART, 1);
					// The same twelve offsets are used again with the INSTANT_SPELL effect.
					p.getWorld().playEffect(p.getLocation().add(0, 0.5, 0), Effect.INSTANT_SPELL, 1);
					p.getWorld().playEffect(p.getLocation().add(0, 0.5, 0), Effect.INSTANT_SPELL, 1);
					p.getWorld().playEffect(p.getLocation().add(0, 0.2, 0), Effect.INSTANT_SPELL, 1);
					p.getWorld().playEffect(p.getLocation().add(1, 0.2, 0), Effect.INSTANT_SPELL, 1);
					p.getWorld().playEffect(p.getLocation().add(0, 0.2, 0), Effect.INSTANT_SPELL, 1);
					p.getWorld().playEffect(p.getLocation().add(0, 0.2, 0), Effect.INSTANT_SPELL, 1);
					p.getWorld().playEffect(p.getLocation().add(0, 0.2, 0), Effect.INSTANT_SPELL, 1);
					p.getWorld().playEffect(p.getLocation().add(-1, 0.2, 0), Effect.INSTANT_SPELL, 1);
					p.getWorld().playEffect(p.getLocation().add(0, 0.2, -1), Effect.INSTANT_SPELL, 1);
					p.getWorld().playEffect(p.getLocation().add(0, 0.2, 0), Effect.INSTANT_SPELL, 1);
					p.getWorld().playEffect(p.getLocation().add(0, 0.2, 0), Effect.INSTANT_SPELL, 1);
					p.getWorld().playEffect(p.getLocation().add(0, 0.2, -1), Effect.INSTANT_SPELL, 1);
				}
			} catch (Exception e2) {

			}
		}
	}

}
