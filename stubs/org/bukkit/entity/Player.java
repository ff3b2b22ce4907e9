// Stands in for the Bukkit server, which no registry here serves: an online player, whose messages and sounds print as lines.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;

public class Player implements CommandSender {
	private final String name;
	private final Set<String> permissions;
	private final PlayerInventory inventory = new PlayerInventory();
	private final List<PotionEffect> potionEffects = new ArrayList<PotionEffect>();
	private final Set<Player> hidden = new HashSet<Player>();
	private Location location;
	private GameMode gameMode = GameMode.SURVIVAL;
	private boolean allowFlight;
	private float walkSpeed = 0.2f;
	private boolean sneaking;
	private InventoryView openInventory;

	public Player(String name, Collection<String> permissions, Location location) {
		this.name = name;
		this.permissions = new HashSet<String>(permissions);
		this.location = location.clone();
	}

	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println(name + " < " + message);
	}

	/**
	 * Only names given at join count, unlike Bukkit, which also grants permissions by op status
	 * and permission defaults.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public boolean performCommand(String command) {
		return Bukkit.getServer().dispatchCommand(this, command);
	}

	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	/**
	 * A location without a world can't be reached, as on the server; a change of world is told to
	 * the listeners.
	 */
	public boolean teleport(Location target) {
		if (target.getWorld() == null) {
			throw new NullPointerException("the location has no world");
		}
		// No PlayerTeleportEvent is fired first, unlike Bukkit, so a teleport here can't be
		// cancelled.
		World from = location.getWorld();
		location = target.clone();
		if (from != target.getWorld()) {
			Bukkit.getServer().getPluginManager().callEvent(new PlayerChangedWorldEvent(this, from));
		}
		return true;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean allowFlight) {
		this.allowFlight = allowFlight;
	}

	public float getWalkSpeed() {
		return walkSpeed;
	}

	public void setWalkSpeed(float walkSpeed) {
		this.walkSpeed = walkSpeed;
	}

	public boolean isSneaking() {
		return sneaking;
	}

	public void setSneaking(boolean sneaking) {
		this.sneaking = sneaking;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	/**
	 * Null while the player has only their own inventory open.
	 */
	public InventoryView getOpenInventory() {
		return openInventory;
	}

	public void openInventory(Inventory inventory) {
		openInventory = new InventoryView(this, inventory);
	}

	public void closeInventory() {
		openInventory = null;
	}

	/**
	 * Only the sound and player are printed; location, volume and pitch are ignored, and nothing
	 * plays as it would on Bukkit.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		System.out.println("sound " + sound + " for " + name);
	}

	public Collection<PotionEffect> getActivePotionEffects() {
		return new ArrayList<PotionEffect>(potionEffects);
	}

	public void addPotionEffect(PotionEffect effect) {
		removePotionEffect(effect.getType());
		potionEffects.add(effect);
	}

	public void removePotionEffect(String type) {
		potionEffects.removeIf(effect -> effect.getType().equals(type));
	}

	public boolean canSee(Player player) {
		return !hidden.contains(player);
	}

	public void hidePlayer(Player player) {
		if (player != this) {
			hidden.add(player);
		}
	}

	public void showPlayer(Player player) {
		hidden.remove(player);
	}
}
