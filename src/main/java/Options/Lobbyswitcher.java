/*
 * Lets a player pick one of two lobbies from a small menu. A right click with the named nether
 * star builds a nine-slot menu whose title is its only identity. The click handler recognises the
 * menu by that same title and teleports the player to the spawn stored under lobby.spawn or
 * lobby.spawn2 in the plugin config. It then rebuilds the hotbar with items whose display names
 * are the ones this and other listeners in the package test for, so a renamed item stops working.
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
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Lobbyswitcher implements Listener{
	
	/**
	 * Only the two right-click actions are handled; left clicks fall through untouched. The empty
	 * catch swallows anything thrown by the item chain, for example a nether star with no display
	 * name, so such a click does nothing.
	 */
	@EventHandler
	public void interactTP(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		
		if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			try {
				// With an empty hand getMaterial reports air, so the item chain below is never
				// reached without an item.
				if (e.getMaterial().equals(Material.NETHER_STAR)) {
					if (e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Lobbys")) {
						
						// The title must stay equal, ignoring case, to the one onTPClick checks;
						// no holder is set, so the title is the only mark of this menu.
						Inventory inv = Bukkit.createInventory(null, 9, "§6Lobbys");						
						ItemStack i1 = new ItemStack(Material.GRASS);
						ItemMeta meta = i1.getItemMeta();
							meta.setDisplayName("§6Lobby 1");
						i1.setItemMeta(meta);
						
						ItemStack i2 = new ItemStack(Material.DIRT);
						ItemMeta meta2 = i2.getItemMeta();
							meta2.setDisplayName("§6Lobby 2");
						i2.setItemMeta(meta2);
						
						
						// Grass in slot 0 and dirt in slot 1 are what onTPClick reads back; it
						// goes by material, not by the names set here.
						inv.setItem(0, i1);
						inv.setItem(1, i2);
						
						p.openInventory(inv);
					}
				}
			}catch (Exception e2) {}
		}
	}
	
	/**
	 * Any click while a window titled §6Lobbys is open is cancelled, so the menu items cannot be
	 * taken out. The clicked material then picks the lobby: grass for lobby.spawn, dirt for
	 * lobby.spawn2, anything else does nothing.
	 */
	@EventHandler
	public void onTPClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		if(e.getInventory().getName().equalsIgnoreCase("§6Lobbys")) {
			e.setCancelled(true);
			
			// A click outside the window or on an empty slot has no item.
			if(e.getCurrentItem() == null) {
				return;
			}
			if(e.getCurrentItem().getType().equals(Material.GRASS)) {
				// Missing keys come back as 0 from getDouble, so an unset coordinate puts the
				// player at 0 on that axis.
				String world = Main.getPlugin().getConfig().getString("lobby.spawn.world");
				
				double x = Main.getPlugin().getConfig().getDouble("lobby.spawn.x");
				double y = Main.getPlugin().getConfig().getDouble("lobby.spawn.y");
				double z = Main.getPlugin().getConfig().getDouble("lobby.spawn.z");
				
				double yaw = Main.getPlugin().getConfig().getDouble("lobby.spawn.yaw");
				double pitch = Main.getPlugin().getConfig().getDouble("lobby.spawn.pitch");
				
				
				// If the configured world is not set or not loaded, the location gets no world and
				// the pick does nothing.
				Location loc = new Location(Bukkit.getWorld(world), x, y, z);
				// Yaw and pitch are stored as doubles and narrowed to float, so 90.0 becomes
				// 90.0f.
				loc.setYaw((float) yaw);
				loc.setPitch((float) pitch);
				if(loc.getWorld() == null) {
					return;
				}
			
				// The menu is closed, the game mode set and the hotbar rebuilt only once the world
				// check has passed, so an unusable config leaves the player's items untouched.
				p.teleport(loc);
				e.getView().close();
				p.sendMessage(Main.prefix + "§aDu bist jetzt in Lobby 1.");
				
				// Lobby 1 puts the player in survival and lobby 2 in adventure; otherwise both
				// branches build the same hotbar.
				p.setGameMode(GameMode.SURVIVAL);
				
				// Clearing before filling means no item from before the switch survives, including
				// extra copies of the menu items.
				p.getInventory().clear();
				
				ItemStack item = new ItemStack(Material.COMPASS);
				ItemMeta meta = item.getItemMeta();
					meta.setDisplayName("§6Teleports");
					item.setItemMeta(meta);
				
				// The compass in slot 0 opens the teleport menu, whose listener matches the name
				// §6Teleports.
				p.getInventory().setItem(0, item);
				
				ItemStack lobby = new ItemStack(Material.NETHER_STAR);
				ItemMeta meta5 = lobby.getItemMeta();
					meta5.setDisplayName("§6Lobbys");
				lobby.setItemMeta(meta5);
				
				// The star in slot 8 brings this menu back after each switch.
				p.getInventory().setItem(8, lobby);
				
				// Permission items take fixed slots: the feather goes to slot 7 for lobby.premium,
				// the TNT to slot 1 for lobby.vip.
				if(p.hasPermission("lobby.premium")) {
					ItemStack fly = new ItemStack(Material.FEATHER);
					ItemMeta meta2 = fly.getItemMeta();
					meta2.setDisplayName("§6Fly");
					
					fly.setItemMeta(meta2);
					p.getInventory().setItem(7, fly);
				}
				
				if(p.hasPermission("lobby.vip")) {
					ItemStack sh = new ItemStack(Material.TNT);
					ItemMeta meta4 = sh.getItemMeta();
					meta4.setDisplayName("§6SilentHub");
					
					sh.setItemMeta(meta4);
					p.getInventory().setItem(1, sh);
					
					// The name tag is given only to lobby.vip holders and only when lobby.nickitem
					// is true; a missing key reads as false.
					if(Main.getPlugin().getConfig().getBoolean("lobby.nickitem")) {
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
				
				// The chest in slot 4 is handed to every player, whatever their permissions.
				p.getInventory().setItem(4, item7);
						
				
			}else if(e.getCurrentItem().getType().equals(Material.DIRT)) {
					// Same steps as the grass branch, but reading the lobby.spawn2 keys and
					// setting adventure mode; a change to one branch has to be repeated in the
					// other.
					String world = Main.getPlugin().getConfig().getString("lobby.spawn2.world");
					
					double x = Main.getPlugin().getConfig().getDouble("lobby.spawn2.x");
					double y = Main.getPlugin().getConfig().getDouble("lobby.spawn2.y");
					double z = Main.getPlugin().getConfig().getDouble("lobby.spawn2.z");
					
					double yaw = Main.getPlugin().getConfig().getDouble("lobby.spawn2.yaw");
					double pitch = Main.getPlugin().getConfig().getDouble("lobby.spawn2.pitch");
					
					
					Location loc = new Location(Bukkit.getWorld(world), x, y, z);
					loc.setYaw((float) yaw);
					loc.setPitch((float) pitch);
					// An unknown or unloaded spawn2 world stops here, before any state of the
					// player changes.
					if(loc.getWorld() == null) {
						return;
					}
				
					p.teleport(loc);
					e.getView().close();
					p.sendMessage(Main.prefix + "§aDu bist jetzt in Lobby 2.");
					
					p.setGameMode(GameMode.ADVENTURE);
					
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
					
					if(p.hasPermission("lobby.premium")) {
						ItemStack fly = new ItemStack(Material.FEATHER);
						ItemMeta meta2 = fly.getItemMeta();
						meta2.setDisplayName("§6Fly");
						
						fly.setItemMeta(meta2);
						p.getInventory().setItem(7, fly);
					}
					
					if(p.hasPermission("lobby.vip")) {
						ItemStack sh = new ItemStack(Material.TNT);
						ItemMeta meta4 = sh.getItemMeta();
						meta4.setDisplayName("§6SilentHub");
						
						sh.setItemMeta(meta4);
						p.getInventory().setItem(1, sh);
						
						if(Main.getPlugin().getConfig().getBoolean("lobby.nickitem")) {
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
	}

}
