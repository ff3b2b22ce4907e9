/*
 * Resets each joining player to the lobby. It moves them to the spawn stored under lobby.spawn in
 * the config, sets survival mode, clears the inventory and lays out the hotbar items that the
 * other listeners react to by display name. The chest "§6Items" opens the boots menu in
 * Options.Chest, and the feather "§6Fly" toggles flight in Options.Fly. The other items depend on
 * the lobby.premium and lobby.vip permissions and the lobby.nickitem setting.
 */
package Options;

import main.lobby.Main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Join implements Listener {

	@SuppressWarnings("deprecation")
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();

		e.setJoinMessage("");

		// Missing numbers read as 0 and a missing world as an empty name, which no world has.
		String world = Main.getPlugin().getConfig().getString("lobby.spawn.world");
		double x = Main.getPlugin().getConfig().getDouble("lobby.spawn.x");
		double y = Main.getPlugin().getConfig().getDouble("lobby.spawn.y");
		double z = Main.getPlugin().getConfig().getDouble("lobby.spawn.z");
		double yaw = Main.getPlugin().getConfig().getDouble("lobby.spawn.yaw");
		double pitch = Main.getPlugin().getConfig().getDouble("lobby.spawn.pitch");

		Location loc = new Location(Bukkit.getWorld(world), x, y, z);
		// Yaw and pitch are read as doubles and narrowed to the floats that Location stores.
		loc.setYaw((float) yaw);
		loc.setPitch((float) pitch);

		// Without a loaded spawn world the player stays where they joined.
		if (loc.getWorld() != null) {
			p.teleport(loc);
		}
		p.setGameMode(GameMode.SURVIVAL);
		// Clearing before placing items gives a fixed slot layout: compass in 0, TNT in 1, name
		// tag in 2, chest in 4, feather in 7 and nether star in 8. Gated slots stay empty when not
		// granted.
		p.getInventory().clear();

		ItemStack item = new ItemStack(Material.COMPASS);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName("§6Teleports");
		item.setItemMeta(meta);
		p.getInventory().setItem(0, item);

		ItemStack lobby = new ItemStack(Material.NETHER_STAR);
		ItemMeta meta5 = lobby.getItemMeta();
		meta5.setDisplayName("§6Lobbys");
		lobby.setItemMeta(meta5);
		p.getInventory().setItem(8, lobby);

		if (p.hasPermission("lobby.premium")) {
			ItemStack fly = new ItemStack(Material.FEATHER);
			ItemMeta meta2 = fly.getItemMeta();
			meta2.setDisplayName("§6Fly");
			fly.setItemMeta(meta2);
			p.getInventory().setItem(7, fly);
		}

		if (p.hasPermission("lobby.vip")) {
			ItemStack sh = new ItemStack(Material.TNT);
			ItemMeta meta4 = sh.getItemMeta();
			meta4.setDisplayName("§6SilentHub");
			sh.setItemMeta(meta4);
			p.getInventory().setItem(1, sh);

			// The nick item comes only with lobby.vip and also needs this setting to be true. A
			// missing setting reads as false.
			if (Main.getPlugin().getConfig().getBoolean("lobby.nickitem") == true) {

				ItemStack nick = new ItemStack(Material.NAME_TAG);
				ItemMeta meta3 = nick.getItemMeta();
				meta3.setDisplayName("§6Nick");
				nick.setItemMeta(meta3);
				p.getInventory().setItem(2, nick);

			}
		}

		ItemStack item7 = new ItemStack(Material.CHEST);
		ItemMeta meta7 = item7.getItemMeta();
		meta7.setDisplayName("§6Items");
		item7.setItemMeta(meta7);
		p.getInventory().setItem(4, item7);

	}

}
