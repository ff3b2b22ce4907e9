// Stands in for the Bukkit server, which no registry here serves: its console, which loads the plug-in through
// plugin.yml and turns each typed line into a player's action, a command or an event.
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.yaml.snakeyaml.Yaml;

/**
 * Runs in the server folder given as its argument, or the working folder; reads actions from
 * standard input until it ends.
 */
public class Console {
	private final Server server = new Server();

	@SuppressWarnings("unchecked")
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(System.out, true, "UTF-8"));
		Console console = new Console();
		Bukkit.setServer(console.server);
		console.server.loadWorld("world");
		Map<String, Object> descriptor = new Yaml().load(Console.class.getResourceAsStream("/plugin.yml"));
		// Only the one plugin.yml on the classpath is read, and only its main class is built, in
		// the shared class loader; the Bukkit server instead loads each plug-in jar in its plugins
		// folder with a class loader of its own.
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) descriptor.get("main")).getDeclaredConstructor().newInstance();
		File folder = new File(args.length > 0 ? args[0] : ".");
		console.server.enablePlugin(plugin, new File(folder, "plugins/" + descriptor.get("name")), (Map<String, Object>) descriptor.get("commands"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			if (!line.trim().isEmpty()) {
				try {
					console.perform(line.trim());
				} catch (RuntimeException e) {
					System.out.println("cannot do '" + line.trim() + "': " + e);
				}
			}
		}
		console.server.disablePlugin();
	}

	private void perform(String line) {
		String[] words = line.split(" +");
		if (words.length > 1 && words[1].startsWith("/")) {
			String command = line.substring(line.indexOf('/') + 1);
			server.dispatchCommand(words[0].equals("console") ? server.getConsoleSender() : player(words[0]), command);
			return;
		}
		switch (words[0]) {
		case "world":
			server.loadWorld(words[1]);
			return;
		case "join":
			join(words);
			return;
		case "quit":
			Player quitting = player(words[1]);
			PlayerQuitEvent quit = new PlayerQuitEvent(quitting, "\u00a7e" + quitting.getName() + " left the game");
			server.getPluginManager().callEvent(quit);
			printUnlessEmpty(quit.getQuitMessage());
			server.getOnlinePlayers().remove(quitting);
			return;
		}
		Player p = player(words[1]);
		switch (words[0]) {
		case "hold":
			p.getInventory().setHeldItemSlot(Integer.parseInt(words[2]));
			break;
		case "right":
		case "left":
			// Clicks from the console are always the AIR actions with the held item, never a click
			// on a block, unlike the Bukkit server, which also reports block clicks.
			Action action = words[0].equals("right") ? Action.RIGHT_CLICK_AIR : Action.LEFT_CLICK_AIR;
			server.getPluginManager().callEvent(new PlayerInteractEvent(p, action, p.getItemInHand()));
			break;
		case "click":
			InventoryView view = p.getOpenInventory() != null ? p.getOpenInventory() : new InventoryView(p, p.getInventory());
			report(new InventoryClickEvent(view, Integer.parseInt(words[2])));
			break;
		case "tp":
			p.teleport(new Location(server.getWorld(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), Double.parseDouble(words[5])));
			break;
		case "move":
			server.getPluginManager().callEvent(new PlayerMoveEvent(p));
			break;
		case "sneak":
			p.setSneaking(words[2].equals("on"));
			break;
		case "mode":
			p.setGameMode(GameMode.valueOf(words[2].toUpperCase()));
			break;
		case "potion":
			p.addPotionEffect(new PotionEffect(words[2].toUpperCase()));
			break;
		case "damage":
			report(new EntityDamageEvent(p));
			break;
		case "hunger":
			report(new FoodLevelChangeEvent(p));
			break;
		case "break":
			report(new BlockBreakEvent(p));
			break;
		case "place":
			report(new BlockPlaceEvent(p));
			break;
		case "show":
			show(p);
			break;
		default:
			System.out.println("unknown action: " + line);
		}
	}

	private void join(String[] words) {
		// Every joining player starts at 0, 64, 0 in the world named "world", whereas the Bukkit
		// server places a player at a saved location or at the world's spawn.
		Player p = new Player(words[1], Arrays.asList(words).subList(2, words.length), new Location(server.getWorld("world"), 0, 64, 0));
		server.getOnlinePlayers().add(p);
		PlayerJoinEvent join = new PlayerJoinEvent(p, "\u00a7e" + p.getName() + " joined the game");
		server.getPluginManager().callEvent(join);
		printUnlessEmpty(join.getJoinMessage());
	}

	private Player player(String name) {
		for (Player p : server.getOnlinePlayers()) {
			if (p.getName().equals(name)) {
				return p;
			}
		}
		throw new IllegalArgumentException("no player " + name + " is online");
	}

	private static void printUnlessEmpty(String message) {
		if (message != null && !message.isEmpty()) {
			System.out.println(message);
		}
	}

	private void report(Event event) {
		server.getPluginManager().callEvent(event);
		System.out.println(event.getPlayer().getName() + ": " + event.getClass().getSimpleName() + (event.isCancelled() ? " cancelled" : " not cancelled"));
	}

	private void show(Player p) {
		String name = p.getName();
		Location at = p.getLocation();
		System.out.println(name + " in " + at.getWorld().getName() + " " + at.getX() + " " + at.getY() + " " + at.getZ() + " " + at.getYaw() + " " + at.getPitch() + ", "
				+ p.getGameMode() + ", flight allowed " + p.getAllowFlight() + ", walk speed " + p.getWalkSpeed());
		showItems(name + " slot", p.getInventory());
		System.out.println(name + " boots " + describe(p.getInventory().getBoots()));
		if (p.getOpenInventory() != null) {
			Inventory open = p.getOpenInventory().getTopInventory();
			System.out.println(name + " has open " + open.getName());
			showItems(name + " open slot", open);
		}
		for (PotionEffect effect : p.getActivePotionEffects()) {
			System.out.println(name + " potion " + effect.getType());
		}
		for (Player other : server.getOnlinePlayers()) {
			if (!p.canSee(other)) {
				System.out.println(name + " can't see " + other.getName());
			}
		}
	}

	private static void showItems(String what, Inventory inventory) {
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			String item = describe(inventory.getItem(slot));
			if (!item.equals("none")) {
				System.out.println(what + " " + slot + " " + item);
			}
		}
	}

	private static String describe(ItemStack item) {
		if (item == null || item.getItemMeta() == null) {
			return "none";
		}
		return item.getType() + " " + item.getItemMeta().getDisplayName();
	}
}
