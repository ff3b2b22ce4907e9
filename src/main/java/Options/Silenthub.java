/*
 * Lets a player toggle, with the TNT item named §6SilentHub, a silent mode in which the online
 * players are hidden from them. Membership is kept by name in a list held in memory and shared by
 * both handlers, so it does not survive a plugin reload. The join handler keeps new arrivals
 * hidden from players already in that mode.
 */
package Options;

import java.util.ArrayList;

import main.lobby.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class Silenthub implements Listener{
	
	/**
	 * Names of players in silent mode; a name is in the list at most once because it is added only
	 * when absent.
	 */
	ArrayList<String> HideShow = new ArrayList<String>();

	@EventHandler
	public void onSh(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		
		if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			try {
				if (e.getMaterial().equals(Material.TNT)) {
					if (e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6SilentHub")) {
						if(HideShow.contains(p.getName())) {
							HideShow.remove(p.getName());
								
								// Leaving shows every online player again, including those hidden
								// by the join handler.
								for (Player pall : Bukkit.getOnlinePlayers()) {
									p.showPlayer(pall);
							}
								p.sendMessage(Main.prefix + "§cDu bist jetzt nicht mehr in der Silentlobby!");
							}else {
								HideShow.add(p.getName());
								
								for(Player pall : Bukkit.getOnlinePlayers()) {
									p.hidePlayer(pall);
								}
								p.sendMessage(Main.prefix + "§aDu bist jetzt in der Silentlobby!");
								
							}
						}
					
				}
			}catch (Exception e2) {}
		}
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		for(Player pall : Bukkit.getOnlinePlayers()) {
			// Each player in silent mode doesn't see the newcomer either.
			if(HideShow.contains(pall.getName())) {
				pall.hidePlayer(p);
			}
		}
	}
}
