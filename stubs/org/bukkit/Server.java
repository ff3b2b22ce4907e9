// Stands in for the Bukkit server, which no registry here serves: its worlds, players, plug-in and commands.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final Map<String, World> worlds = new HashMap<String, World>();
	private final List<Player> players = new ArrayList<Player>();
	private final Map<String, Command> commands = new HashMap<String, Command>();
	private final PluginManager pluginManager = new PluginManager();
	private final CommandSender console = message -> System.out.println("console < " + message);
	private JavaPlugin plugin;

	public World loadWorld(String name) {
		return worlds.computeIfAbsent(name, World::new);
	}

	/**
	 * A null name is refused, as on the server; a name with no loaded world gives null.
	 */
	public World getWorld(String name) {
		if (name == null) {
			throw new IllegalArgumentException("a world's name can't be null");
		}
		return worlds.get(name);
	}

	public Collection<Player> getOnlinePlayers() {
		return players;
	}

	/**
	 * The holder is ignored, unlike Bukkit, where the inventory keeps it as its holder.
	 */
	public Inventory createInventory(Object holder, int size, String title) {
		return new Inventory(size, title);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	/**
	 * Gives the plug-in its data folder and the commands its descriptor declares, then enables it.
	 */
	@SuppressWarnings("unchecked")
	public void enablePlugin(JavaPlugin plugin, File dataFolder, Map<String, Object> commandsDeclared) {
		this.plugin = plugin;
		plugin.init(this, dataFolder);
		for (Map.Entry<String, Object> entry : commandsDeclared.entrySet()) {
			Map<String, Object> keys = entry.getValue() == null ? new HashMap<String, Object>() : (Map<String, Object>) entry.getValue();
			// Only the usage key is read, unlike Bukkit, which also registers a descriptor's
			// aliases and permission.
			Object usage = keys.get("usage");
			commands.put(entry.getKey().toLowerCase(), new Command(entry.getKey(), usage == null ? "/<command>" : usage.toString()));
		}
		plugin.onEnable();
	}

	public void disablePlugin() {
		plugin.onDisable();
	}

	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		Command command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command: /" + words[0]);
			return false;
		}
		if (!plugin.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage(command.getUsage().replace("<command>", words[0]));
		}
		return true;
	}
}
