package Boots;

import org.bukkit.Effect;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;

public class Angry implements Listener {

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();

		// An empty boot slot throws here; the empty catch turns that into "no effect".
		try {

			ItemStack boots = p.getInventory().getBoots();

			// Matches by display name alone, colour code included and case ignored; the item's
			// material is never checked.
			if (boots.getItemMeta().getDisplayName().equalsIgnoreCase("§8Angry Boots")) {
				// One block up, as Love plays its hearts.
				p.getWorld().playEffect(p.getLocation().add(0, 1, 0), Effect.VILLAGER_THUNDERCLOUD, 1);

			}
		} catch (Exception e2) {

		}

	}

}
