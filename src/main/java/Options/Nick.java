/*
 * Keeps two player-name lists in the plugin config, lobby.autonick.spieler and
 * lobby.changenick.spieler, and lets the holder of the name tag called §6Nick move between them. A
 * right click runs the vh command for names in the autonick list and toggles membership in the
 * changenick list for other players. A left click swaps a name from one list to the other. Each
 * handler rereads the lists from the config and writes them back with saveConfig, so the config
 * file is the only shared state.
 */
package Options;

import java.util.List;

import main.lobby.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class Nick implements Listener{
	
	/**
	 * With a name in neither list, a right click adds it to changenick and a second right click
	 * removes it again; a name in autonick is never changed here, only the command runs.
	 */
	@EventHandler
	public void onNick(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		
		List<String> anick = Main.getPlugin().getConfig().getStringList("lobby.autonick.spieler");
		List<String> cnick = Main.getPlugin().getConfig().getStringList("lobby.changenick.spieler");
		
		// Only right clicks; onNickChange takes the left clicks, so one click never runs both
		// handlers.
		if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			try {
				if(e.getMaterial().equals(Material.NAME_TAG)) {
					if(e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Nick")) {
						if(anick.contains(p.getName())) {
							p.performCommand("vh");
							
						}else if(cnick.contains(p.getName())){
							cnick.remove(p.getName());
							// The edited list is written back whole and saved at once, so the
							// change outlives a reload.
							Main.getPlugin().getConfig().set("lobby.changenick.spieler", cnick);
							Main.getPlugin().saveConfig();
							p.sendMessage(Main.prefix + "§cNickmode deaktiviert.");
						}else if((!cnick.contains(p.getName())) && (!anick.contains(p.getName()))) {
							cnick.add(p.getName());
							Main.getPlugin().getConfig().set("lobby.changenick.spieler", cnick);
							Main.getPlugin().saveConfig();
							p.sendMessage(Main.prefix + "§aNickmode aktiviert.");
						}
					}
				}
			} catch (Exception e2) {}
		}
	}
	
	/**
	 * A left click with a name in neither list does nothing; only players already in one of the
	 * lists can swap.
	 */
	@EventHandler
	public void onNickChange(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		
		List<String> anick = Main.getPlugin().getConfig().getStringList("lobby.autonick.spieler");
		List<String> cnick = Main.getPlugin().getConfig().getStringList("lobby.changenick.spieler");
		
		// A left click moves the player between the two lists, so a name is in at most one of them
		// at a time.
		if(e.getAction() == Action.LEFT_CLICK_AIR || e.getAction() == Action.LEFT_CLICK_BLOCK) {
			try {
				if(e.getMaterial().equals(Material.NAME_TAG)) {
					if(e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Nick")) {
						// Example: a name in autonick moves to changenick, and both lists are set
						// and saved together, so the file never holds it in both.
						if(anick.contains(p.getName())) {
							
							anick.remove(p.getName());
							cnick.add(p.getName());
							
							Main.getPlugin().getConfig().set("lobby.autonick.spieler", anick);
							Main.getPlugin().getConfig().set("lobby.changenick.spieler", cnick);
							
							Main.getPlugin().saveConfig();
							
							p.sendMessage(Main.prefix + "§aDu wirst automatisch genickt.");
							
						}else if(cnick.contains(p.getName())){
							anick.add(p.getName());
							cnick.remove(p.getName());
							
							Main.getPlugin().getConfig().set("lobby.autonick.spieler", anick);
							Main.getPlugin().getConfig().set("lobby.changenick.spieler", cnick);
							
							Main.getPlugin().saveConfig();
							
							p.sendMessage(Main.prefix + "§aDu wirst direkt genickt.");
						}
					}
				}
			} catch (Exception e2) {}
		}
	}
	
	@EventHandler
	public void onChange(PlayerChangedWorldEvent e) {
		Player p = e.getPlayer();
		List<String> cnick = Main.getPlugin().getConfig().getStringList("lobby.changenick.spieler");
		
		// The current world is compared by identity with the lobby.spawn world; if that world is
		// not loaded, the lookup yields null and every change of world counts as leaving it.
		if(p.getLocation().getWorld() != Bukkit.getServer().getWorld(Main.getPlugin().getConfig().getString("lobby.spawn.world"))) {
			if(cnick.contains(p.getName())) {
				p.performCommand("vh");
			}
		}
	}

}
