package Boots;

import org.bukkit.Effect;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;

public class JetPack implements Listener {

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();

		// An empty boot slot throws here; the empty catch turns that into "no effect".
		try {

			ItemStack boots = p.getInventory().getBoots();

			if (boots.getItemMeta().getDisplayName().equalsIgnoreCase("§cJetPack Boots")) {
				// These are the boots that grant flight; Chest's other boots and Clear Boots
				// take it away again.
				p.setAllowFlight(true);
				// Flight is granted again on every move, so switching it off elsewhere lasts only
				// until the next move while these boots stay on.
				p.getWorld().playEffect(p.getLocation(), Effect.CLOUD, 1);

			}
		} catch (Exception e2) {

		}

	}

}
