/*
 * Offers a 27-slot warp menu built from the config entries lobby.teleports.id1 to id27. A right
 * click with the compass named §6Teleports fills the menu from each entry that has a name. A click
 * in a window with the same title finds the warp again by comparing the clicked item's display
 * name with the configured names. The player is then teleported to that entry's world and
 * coordinates.
 */
package Options;

import main.lobby.Main;

import org.bukkit.Bukkit;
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

public class Teleporter implements Listener{

	@EventHandler
	public void interactTP(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		
		if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			try {
				if (e.getMaterial().equals(Material.COMPASS)) {
					if (e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Teleports")) {
						
						Inventory inv = Bukkit.createInventory(null, 27, "§6Teleports");
						
							// slot advances on every id, named or not, so idN always sits in slot
							// N-1; with only id3 and id10 set, slots 2 and 9 are filled and the
							// rest stay empty.
							int slot = 0;
							for(int i=1; i<=27; i++) {
								
								String warp = "id" + i;
								
								if(Main.getPlugin().getConfig().getString("lobby.teleports." + warp + ".name") != null) {
									
									// The configured item is copied before renaming, and its name
									// gets the §6 prefix that onTPClick adds when comparing.
									ItemStack is = new ItemStack(Main.getPlugin().getConfig().getItemStack("lobby.teleports." + warp + ".item"));
									ItemMeta meta = is.getItemMeta();
										meta.setDisplayName("§6" + Main.getPlugin().getConfig().getString("lobby.teleports." + warp + ".name"));
										is.setItemMeta(meta);
										
										inv.setItem(slot, is);
								}
								
								slot++;
							}
							
							p.openInventory(inv);						
					}
				}
			}catch (Exception e2) {}
		}
	}
	
	@EventHandler
	public void onTPClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		if(e.getInventory().getName().equalsIgnoreCase("§6Teleports")) {
			// Every click while this window is open is cancelled, so warp items cannot be taken
			// out.
			e.setCancelled(true);
			// A click outside the window, on an empty slot or on an item without a name matches no
			// warp.
			if(e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null) {
				return;
			}
			
			// Matching goes by name, not slot, so if two ids share a name the player is teleported
			// for each and ends at the higher id.
			for(int i=1; i<=27; i++) {
				String warp = "id" + i;
				
				if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§6" + Main.getPlugin().getConfig().getString("lobby.teleports." + warp + ".name"))) {
					String world = Main.getPlugin().getConfig().getString("lobby.teleports." + warp + ".world");
					
					double x = Main.getPlugin().getConfig().getDouble("lobby.teleports." + warp + ".x");
					double y = Main.getPlugin().getConfig().getDouble("lobby.teleports." + warp + ".y");
					double z = Main.getPlugin().getConfig().getDouble("lobby.teleports." + warp + ".z");
					
					double yaw = Main.getPlugin().getConfig().getDouble("lobby.teleports." + warp + ".yaw");
					double pitch = Main.getPlugin().getConfig().getDouble("lobby.teleports." + warp + ".pitch");
					
					
					// Missing coordinate keys read as 0, and yaw and pitch are narrowed from
					// double to float.
					Location loc = new Location(Bukkit.getWorld(world), x, y, z);
					loc.setYaw((float) yaw);
					loc.setPitch((float) pitch);
				
					p.teleport(loc);
					e.getView().close();
					
				}
		}
		}
		
	}
	
}
