/*
 * Runs the boots menu. Right-clicking with the chest item named "§6Items", which Options.Join
 * hands out, opens a nine-slot menu with that same title, holding four pairs of boots and a
 * barrier that clears them. Five InventoryClickEvent handlers each check that the open menu has
 * this title and that the clicked item has their own display name, so at most one of them acts on
 * a click. A chosen pair is rebuilt in its handler and put on the boot slot after a permission
 * check, and the menu is closed. The clear entry takes the boots off and resets potion effects,
 * flight and walk speed.
 */
package Options;

import main.lobby.Main;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.potion.PotionEffect;

public class Chest implements Listener {

	@EventHandler
	public void onClickChest(PlayerInteractEvent e) {
		Player p = e.getPlayer();

		// Only right clicks count, whether aimed at air or at a block.
		if (e.getAction().equals(Action.RIGHT_CLICK_AIR) || e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {

			try {
				Material material = e.getMaterial();

				// e.getItem() is read only after the material check. Any exception here, such as
				// from an item without meta, is caught, and the menu stays closed.
				if (material.equals(Material.CHEST) && e.getItem().getItemMeta().getDisplayName()
						.equalsIgnoreCase("§6Items")) {

					// Every click handler below compares against this title, so changing it here
					// means changing it in all five.
					Inventory inv = Bukkit.createInventory(null, 9, "§6Items");
					ItemStack love = new ItemStack(Material.LEATHER_BOOTS);
					LeatherArmorMeta lovemeta = (LeatherArmorMeta) love.getItemMeta();
					lovemeta.setColor(Color.fromRGB(255, 0, 0));
					lovemeta.setDisplayName("§4Love Boots");
					// The third argument true lifts the normal level limit, so Unbreaking 10 is
					// accepted and the boots show the enchantment glint.
					lovemeta.addEnchant(Enchantment.DURABILITY, 10, true);
					love.setItemMeta(lovemeta);

					ItemStack angry = new ItemStack(Material.LEATHER_BOOTS);
					LeatherArmorMeta angrymeta = (LeatherArmorMeta) angry.getItemMeta();
					angrymeta.setColor(Color.fromRGB(100, 100, 100));
					angrymeta.setDisplayName("§8Angry Boots");
					angrymeta.addEnchant(Enchantment.DURABILITY, 10, true);
					angry.setItemMeta(angrymeta);

					ItemStack jetpack = new ItemStack(Material.DIAMOND_BOOTS);
					ItemMeta jetpackmeta = jetpack.getItemMeta();
					jetpackmeta.setDisplayName("§cJetPack Boots");
					jetpackmeta.addEnchant(Enchantment.DURABILITY, 10, true);
					jetpack.setItemMeta(jetpackmeta);

					ItemStack fire = new ItemStack(Material.LEATHER_BOOTS);
					LeatherArmorMeta firemeta = (LeatherArmorMeta) fire.getItemMeta();
					firemeta.setColor(Color.fromRGB(205, 133, 63));
					firemeta.setDisplayName("§6Fire Boots");
					firemeta.addEnchant(Enchantment.DURABILITY, 10, true);
					fire.setItemMeta(firemeta);

					ItemStack close = new ItemStack(Material.BARRIER);
					ItemMeta closemeta = close.getItemMeta();
					closemeta.setDisplayName("§cClear Boots");
					close.setItemMeta(closemeta);

					// Only the even slots 0, 2, 4, 6 and 8 are filled. The display names set above
					// are what the click handlers match on.
					inv.setItem(0, love);
					inv.setItem(2, angry);
					inv.setItem(4, jetpack);
					inv.setItem(6, fire);
					inv.setItem(8, close);
					p.openInventory(inv);

				}
			} catch (Exception e2) {

			}

		}

	}

	@EventHandler
	public void clear(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		// getInventory() gives the top inventory of the open view, so the title test passes for
		// clicks anywhere while the menu is open, including the player's own slots below it.
		Inventory inv = e.getInventory();

		if (inv.getName().equalsIgnoreCase("§6Items")) {

			try {
				// Clearing needs no permission. The click is cancelled so the barrier stays in the
				// menu and is not picked up.
				if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cClear Boots")) {
					e.setCancelled(true);
					// An AIR stack of amount 0 empties the boot slot.
					p.getInventory().setBoots(new ItemStack(Material.AIR, 0));
					// getActivePotionEffects() returns a copy, so each effect is removed individually
					for (PotionEffect effect : p.getActivePotionEffects()) {
						p.removePotionEffect(effect.getType());
					}
					p.setAllowFlight(false);
					// 0.2 is the default walk speed, so any change to speed is undone.
					p.setWalkSpeed(0.2f);
					p.closeInventory();
					p.playSound(p.getLocation(), Sound.WOLF_BARK, 1, 1);
					p.sendMessage("§c§lDu hast jetzt §4§nKeine§r §c§lBoots mehr!");
				}
			} catch (Exception e2) {

			}
		}
	}

	@EventHandler
	public void Jetpack(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		Inventory inv = e.getInventory();

		// The stack is built on each click, before the title check. Its name and enchantment match
		// the menu copy, and it is the one put on the player when they pick the jetpack entry.
		ItemStack jetpack = new ItemStack(Material.DIAMOND_BOOTS);
		ItemMeta jetpackmeta = jetpack.getItemMeta();
		jetpackmeta.setDisplayName("§cJetPack Boots");
		jetpackmeta.addEnchant(Enchantment.DURABILITY, 10, true);
		jetpack.setItemMeta(jetpackmeta);

		if (inv.getName().equalsIgnoreCase("§6Items")) {

			try {
				if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cJetPack Boots")) {
					// Either the lobby.boots.* node or the per-pair node grants the boots. Without
					// them the click is still cancelled, the menu closes and the player gets
					// Main.noperm.
					if (p.hasPermission("lobby.boots.*") || p.hasPermission("lobby.boots.jetpack")) {
						e.setCancelled(true);
						p.getInventory().setBoots(jetpack);
						// Unlike the angry, love and fire handlers, this one leaves flight as it
						// is.
						p.setWalkSpeed(0.2f);
						p.closeInventory();
						p.sendMessage("§aDu hast jetzt die §c§lJetPack Boots§a!");
					} else {
						e.setCancelled(true);
						p.closeInventory();
						p.sendMessage(Main.noperm);
					}
				}
			} catch (Exception e2) {

			}
		}
	}

	/**
	 * Same flow as Jetpack for the angry pair, with the lobby.boots.angry node, and this handler
	 * also turns flight off.
	 */
	@EventHandler
	public void angry(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		Inventory inv = e.getInventory();

		ItemStack angry = new ItemStack(Material.LEATHER_BOOTS);
		LeatherArmorMeta angrymeta = (LeatherArmorMeta) angry.getItemMeta();
		angrymeta.setColor(Color.fromRGB(100, 100, 100));
		angrymeta.setDisplayName("§8Angry Boots");
		angrymeta.addEnchant(Enchantment.DURABILITY, 10, true);
		angry.setItemMeta(angrymeta);

		if (inv.getName().equalsIgnoreCase("§6Items")) {

			try {
				if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8Angry Boots")) {
					if (p.hasPermission("lobby.boots.*") || p.hasPermission("lobby.boots.angry")) {
						e.setCancelled(true);
						p.getInventory().setBoots(angry);
						p.setAllowFlight(false);
						p.setWalkSpeed(0.2f);
						p.closeInventory();
						p.sendMessage("§aDu hast jetzt die §8§lAngry Boots§a!");
					} else {
						e.setCancelled(true);
						p.closeInventory();
						p.sendMessage(Main.noperm);
					}
				}
			} catch (Exception e2) {

			}
		}
	}

	/**
	 * Same flow for the love pair. The boots set here are the ones Boots.Love recognises by name
	 * to show its hearts.
	 */
	@EventHandler
	public void love(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		Inventory inv = e.getInventory();

		ItemStack love = new ItemStack(Material.LEATHER_BOOTS);
		LeatherArmorMeta lovemeta = (LeatherArmorMeta) love.getItemMeta();
		lovemeta.setColor(Color.fromRGB(255, 0, 0));
		lovemeta.setDisplayName("§4Love Boots");
		lovemeta.addEnchant(Enchantment.DURABILITY, 10, true);
		love.setItemMeta(lovemeta);

		if (inv.getName().equalsIgnoreCase("§6Items")) {

			try {
				if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§4Love Boots")) {
					if (p.hasPermission("lobby.boots.*") || p.hasPermission("lobby.boots.love")) {
						e.setCancelled(true);
						p.getInventory().setBoots(love);
						p.setAllowFlight(false);
						p.setWalkSpeed(0.2f);
						p.closeInventory();
						p.sendMessage("§aDu hast jetzt die §4§lLove Boots§a!");
					} else {
						e.setCancelled(true);
						p.closeInventory();
						p.sendMessage(Main.noperm);
					}
				}
			} catch (Exception e2) {

			}
		}
	}

	/**
	 * Same flow for the fire pair, with the lobby.boots.fire node.
	 */
	@EventHandler
	public void fire(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		Inventory inv = e.getInventory();

		ItemStack fire = new ItemStack(Material.LEATHER_BOOTS);
		LeatherArmorMeta firemeta = (LeatherArmorMeta) fire.getItemMeta();
		firemeta.setColor(Color.fromRGB(205, 133, 63));
		firemeta.setDisplayName("§6Fire Boots");
		firemeta.addEnchant(Enchantment.DURABILITY, 10, true);
		fire.setItemMeta(firemeta);


		if (inv.getName().equalsIgnoreCase("§6Items")) {

			try {
				if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Fire Boots")) {

					if (p.hasPermission("lobby.boots.*") || p.hasPermission("lobby.boots.fire")) {
						e.setCancelled(true);
						p.getInventory().setBoots(fire);
						p.setAllowFlight(false);
						p.setWalkSpeed(0.2f);
						p.closeInventory();
						p.sendMessage("§aDu hast jetzt die §6§lFire Boots§a!");

					} else {
						e.setCancelled(true);
						p.closeInventory();
						p.sendMessage(Main.noperm);
					}
				}
			} catch (Exception e2) {

			}
		}
	}

}
