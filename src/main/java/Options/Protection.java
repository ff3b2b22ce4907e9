/*
 * Shields the two lobby worlds named by lobby.spawn.world and lobby.spawn2.world. While a player
 * is in either world, damage and hunger changes are cancelled, and block breaking, placing and
 * inventory clicks are cancelled unless the player is in creative. Leaving either world empties
 * the player's inventory and armour. Each handler looks both worlds up by name on every event and
 * compares by identity, so an unloaded or misnamed world never matches.
 */
package Options;

import main.lobby.Main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.inventory.ItemStack;

public class Protection implements Listener{
	/**
	 * Empty stack shared by every exit, used to clear the four armour slots.
	 */
	ItemStack air = new ItemStack(Material.AIR);
	
	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		// Other entities, such as mobs, are left alone and can still take damage in the lobbies.
		if(!(e.getEntity() instanceof Player)) {
			return;
		}
		Player p = (Player) e.getEntity();
		
		if(p.getLocation().getWorld() == Bukkit.getServer().getWorld(Main.getPlugin().getConfig().getString("lobby.spawn.world"))) {
			e.setCancelled(true);
		}else if(p.getLocation().getWorld() == Bukkit.getServer().getWorld(Main.getPlugin().getConfig().getString("lobby.spawn2.world"))) {
			e.setCancelled(true);
		}
	}
	
	
	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		Player p = e.getPlayer();
		
		if(p.getLocation().getWorld() == Bukkit.getServer().getWorld(Main.getPlugin().getConfig().getString("lobby.spawn.world")) || p.getLocation().getWorld() == Bukkit.getServer().getWorld(Main.getPlugin().getConfig().getString("lobby.spawn2.world"))) {
			if(p.getGameMode() != GameMode.CREATIVE) {
				e.setCancelled(true);
			}
		}
	}
	
	@EventHandler
	public void onPlace(BlockPlaceEvent e) {
		Player p = e.getPlayer();
		if(p.getLocation().getWorld() == Bukkit.getServer().getWorld(Main.getPlugin().getConfig().getString("lobby.spawn.world")) || p.getLocation().getWorld() == Bukkit.getServer().getWorld(Main.getPlugin().getConfig().getString("lobby.spawn2.world"))) {
			if(p.getGameMode() != GameMode.CREATIVE) {
				e.setCancelled(true);
			}
		}
	}	
	
	@EventHandler
	public void onFood(FoodLevelChangeEvent e) {
		Player p = (Player) e.getEntity();
		
		if(p.getLocation().getWorld() == Bukkit.getServer().getWorld(Main.getPlugin().getConfig().getString("lobby.spawn.world")) || p.getLocation().getWorld() == Bukkit.getServer().getWorld(Main.getPlugin().getConfig().getString("lobby.spawn2.world"))) {
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onExit(PlayerChangedWorldEvent e) {
		Player p = e.getPlayer();
		
		// The source world decides: a move from a lobby into any other world, even from lobby 1 to
		// lobby 2, clears everything, while arriving in a lobby from elsewhere does not.
		if(e.getFrom() == Bukkit.getServer().getWorld(Main.getPlugin().getConfig().getString("lobby.spawn.world")) || e.getFrom() == Bukkit.getServer().getWorld(Main.getPlugin().getConfig().getString("lobby.spawn2.world"))) {
			p.getInventory().clear();
			// Armour slots are emptied one by one, in addition to the main contents.
			p.getInventory().setBoots(air);
			p.getInventory().setChestplate(air);
			p.getInventory().setLeggings(air);
			p.getInventory().setHelmet(air);
		}
	}
	
	@EventHandler
	public void onInvMove(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		
		// The lobby menus still receive these cancelled clicks, since handlers without
		// ignoreCancelled run on cancelled events, so non-creative players can still pick from
		// them.
		if(p.getLocation().getWorld() == Bukkit.getServer().getWorld(Main.getPlugin().getConfig().getString("lobby.spawn.world")) || p.getLocation().getWorld() == Bukkit.getServer().getWorld(Main.getPlugin().getConfig().getString("lobby.spawn2.world"))) {
			if(p.getGameMode() != GameMode.CREATIVE) {
				e.setCancelled(true);
			}
		}
	}

}
