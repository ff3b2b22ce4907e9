/*
 * A Bukkit lobby plugin: on enable it registers the lobby's event listeners, publishes itself
 * through a static accessor and adds config defaults. Player commands all pass through onCommand.
 * /l and /hub send the player to the saved spawn and rebuild the hotbar. /lobby and /lb let admins
 * store spawn points and warps in the plugin config and toggle the nick item. Each location is
 * kept as a world name, coordinates, yaw and pitch under lobby.* keys and written to disk right
 * away, and the static prefix, permission text and a shared 36-slot inventory are set when the
 * class loads.
 */
package main.lobby;

import Boots.Angry;
import Boots.Fire;
import Boots.JetPack;
import Boots.Love;

import Options.Chest;
import Options.Fly;
import Options.Join;
import Options.Lobbyswitcher;
import Options.Nick;
import Options.Protection;
import Options.Quit;
import Options.Silenthub;
import Options.Teleporter;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main
extends JavaPlugin {
    /**
     * Put in front of most chat messages this class sends; set in the static block.
     */
    public static String prefix;
    /**
     * Sent whenever a subcommand needs lobby.admin and the player lacks it.
     */
    public static String noperm;
    int c = 0;
    /**
     * One inventory shared by every caller, created once in the static block.
     */
    public static Inventory inv;
    /**
     * Assigned in onEnable; read through getPlugin.
     */
    private static Main plugin;

    public void onDisable() {
    }

    /**
     * All thirteen listeners are constructed before plugin is assigned, so getPlugin returns null
     * while their constructors run.
     */
    public void onEnable() {
        System.out.println("\u00a7eLobby System erfolgreich gestartet!");
        this.getServer().getPluginManager().registerEvents(new Join(), this);
        this.getServer().getPluginManager().registerEvents(new Quit(), this);
        this.getServer().getPluginManager().registerEvents(new Teleporter(), this);
        this.getServer().getPluginManager().registerEvents(new Lobbyswitcher(), this);
        this.getServer().getPluginManager().registerEvents(new Protection(), this);
        this.getServer().getPluginManager().registerEvents(new Silenthub(), this);
        this.getServer().getPluginManager().registerEvents(new Nick(), this);
        this.getServer().getPluginManager().registerEvents(new Fly(), this);
        this.getServer().getPluginManager().registerEvents(new Chest(), this);
        this.getServer().getPluginManager().registerEvents(new Angry(), this);
        this.getServer().getPluginManager().registerEvents(new Love(), this);
        this.getServer().getPluginManager().registerEvents(new JetPack(), this);
        this.getServer().getPluginManager().registerEvents(new Fire(), this);
        Main.plugin = this;
        // Runs after registration; the defaults matter only for later config reads, not for the
        // listeners' construction.
        this.loadConfig();
    }

    /**
     * Returns null until onEnable reaches its assignment.
     */
    public static Main getPlugin() {
        return plugin;
    }

    /**
     * Dispatches on the command name: l or hub rebuilds the player's lobby state, lobby or lb
     * handles admin subcommands chosen by argument count, and any other name falls through to
     * return true with no effect.
     */
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            // Returning false makes Bukkit show the command's usage text, so console senders get
            // that instead of any action.
            return false;
        }
        Player p = (Player)sender;
        if (!(command.getName().equalsIgnoreCase("lobby") || command.getName().equalsIgnoreCase("lb"))) {
            if (command.getName().equalsIgnoreCase("l") || command.getName().equalsIgnoreCase("hub")) {
                // These keys are written by /lb setspawn. Until that runs, the world name reads as
                // its empty default and the numbers read as 0.0.
                String world = this.getConfig().getString("lobby.spawn.world");
                double x = this.getConfig().getDouble("lobby.spawn.x");
                double y = this.getConfig().getDouble("lobby.spawn.y");
                double z = this.getConfig().getDouble("lobby.spawn.z");
                double yaw = this.getConfig().getDouble("lobby.spawn.yaw");
                double pitch = this.getConfig().getDouble("lobby.spawn.pitch");
                // Bukkit.getWorld returns null when the world is not loaded or not set, which
                // gives a Location without a world, and the player stays where they are.
                Location loc = new Location(Bukkit.getWorld(world), x, y, z);
                loc.setYaw((float)yaw);
                loc.setPitch((float)pitch);
                if (loc.getWorld() != null) {
                    p.teleport(loc);
                }
                // Mode and clearing come before the items are placed, so the hotbar holds only the
                // lobby items afterwards, whatever the player carried before.
                p.setGameMode(GameMode.SURVIVAL);
                p.getInventory().clear();
                ItemStack item = new ItemStack(Material.COMPASS);
                ItemMeta meta = item.getItemMeta();
                meta.setDisplayName("\u00a76Teleports");
                item.setItemMeta(meta);
                // Hotbar layout: 0 compass, 1 TNT (vip), 2 name tag (vip and nickitem on), 4
                // chest, 7 feather (premium), 8 nether star. The listeners match these items by
                // display name, so keep the names in step.
                p.getInventory().setItem(0, item);
                ItemStack lobby = new ItemStack(Material.NETHER_STAR);
                ItemMeta lobbyMeta = lobby.getItemMeta();
                lobbyMeta.setDisplayName("\u00a76Lobbys");
                lobby.setItemMeta(lobbyMeta);
                p.getInventory().setItem(8, lobby);
                // Slots 7, 1 and 2 are filled only for players holding the matching permission;
                // otherwise those slots stay empty after the clear.
                if (p.hasPermission("lobby.premium")) {
                    ItemStack fly = new ItemStack(Material.FEATHER);
                    ItemMeta flyMeta = fly.getItemMeta();
                    flyMeta.setDisplayName("\u00a76Fly");
                    fly.setItemMeta(flyMeta);
                    p.getInventory().setItem(7, fly);
                }
                if (p.hasPermission("lobby.vip")) {
                    ItemStack sh = new ItemStack(Material.TNT);
                    ItemMeta silentHubMeta = sh.getItemMeta();
                    silentHubMeta.setDisplayName("\u00a76SilentHub");
                    sh.setItemMeta(silentHubMeta);
                    p.getInventory().setItem(1, sh);
                    // getBoolean gives false when the key is unset, so the nick item appears only
                    // after an admin has turned it on with /lb nickitem.
                    if (this.getConfig().getBoolean("lobby.nickitem")) {
                        ItemStack nick = new ItemStack(Material.NAME_TAG);
                        ItemMeta nickMeta = nick.getItemMeta();
                        nickMeta.setDisplayName("\u00a76Nick");
                        nick.setItemMeta(nickMeta);
                        p.getInventory().setItem(2, nick);
                    }
                }
                ItemStack chestItem = new ItemStack(Material.CHEST);
                ItemMeta chestMeta = chestItem.getItemMeta();
                chestMeta.setDisplayName("\u00a76Items");
                chestItem.setItemMeta(chestMeta);
                p.getInventory().setItem(4, chestItem);
            }
        } else if (p instanceof Player) {
            // No arguments prints the info lines, one argument picks a single-word subcommand, and
            // two or more arguments go to setwarp or removewarp.
            if (args.length == 0) {
                p.sendMessage(prefix + "\u00a74Lobby");
                p.sendMessage(prefix + "\u00a77Plugin by ExampleAuthor");
                p.sendMessage(prefix + "\u00a77Version 3.0");
            } else if (args.length == 1) {
                String eingabe = args[0];
                if (eingabe.equalsIgnoreCase("setspawn")) {
                    if (p.hasPermission("lobby.admin")) {
                        // Besides storing the spawn, setspawn turns the nick item off, so an admin
                        // must toggle it on again afterwards.
                        this.getConfig().set("lobby.nickitem", false);
                        // The world is kept by name so the /l branch can look it up again with
                        // Bukkit.getWorld; yaw and pitch are floats widened to double here and
                        // narrowed back there.
                        String world = p.getLocation().getWorld().getName();
                        double x = p.getLocation().getX();
                        double y = p.getLocation().getY();
                        double z = p.getLocation().getZ();
                        double yaw = p.getLocation().getYaw();
                        double pitch = p.getLocation().getPitch();
                        this.getConfig().set("lobby.spawn.world", world);
                        this.getConfig().set("lobby.spawn.x", x);
                        this.getConfig().set("lobby.spawn.y", y);
                        this.getConfig().set("lobby.spawn.z", z);
                        this.getConfig().set("lobby.spawn.yaw", yaw);
                        this.getConfig().set("lobby.spawn.pitch", pitch);
                        // Writes the file at once, so the spawn survives a restart without a
                        // separate save.
                        this.saveConfig();
                        p.sendMessage(prefix + "\u00a7aSpawn gesetzt!");
                    } else {
                        p.sendMessage(noperm);
                    }
                } else if (eingabe.equalsIgnoreCase("setspawn2")) {
                    // Same steps as setspawn but under lobby.spawn2, and without touching the nick
                    // item flag.
                    if (p.hasPermission("lobby.admin")) {
                        String world = p.getLocation().getWorld().getName();
                        double x = p.getLocation().getX();
                        double y = p.getLocation().getY();
                        double z = p.getLocation().getZ();
                        double yaw = p.getLocation().getYaw();
                        double pitch = p.getLocation().getPitch();
                        this.getConfig().set("lobby.spawn2.world", world);
                        this.getConfig().set("lobby.spawn2.x", x);
                        this.getConfig().set("lobby.spawn2.y", y);
                        this.getConfig().set("lobby.spawn2.z", z);
                        this.getConfig().set("lobby.spawn2.yaw", yaw);
                        this.getConfig().set("lobby.spawn2.pitch", pitch);
                        this.saveConfig();
                        p.sendMessage(prefix + "\u00a7aSpawn 2 gesetzt!");
                    } else {
                        p.sendMessage(noperm);
                    }
                } else if (eingabe.equalsIgnoreCase("nickitem")) {
                    if (p.hasPermission("lobby.admin")) {
                        // Flips the stored flag: unset or false becomes true, true becomes false,
                        // and each change is saved immediately.
                        if (this.getConfig().getBoolean("lobby.nickitem")) {
                            this.getConfig().set("lobby.nickitem", false);
                            this.saveConfig();
                            p.sendMessage(prefix + "\u00a7cNickitem deaktiviert!");
                        } else {
                            this.getConfig().set("lobby.nickitem", true);
                            this.saveConfig();
                            p.sendMessage(prefix + "\u00a7aNickitem aktiviert!");
                        }
                    } else {
                        p.sendMessage(noperm);
                    }
                } else if (eingabe.equalsIgnoreCase("help")) {
                    p.sendMessage(prefix + "\u00a77-=\u00a78[\u00a7cHelp\u00a78]\u00a77=-");
                    p.sendMessage(prefix + "\u00a7cDie Befehle k\u00f6nnen auch mit \u00a74/lobby \u00a7cbeginnen");
                    p.sendMessage(prefix + "\u00a77/lb help - Zeigt alle Befehle");
                    p.sendMessage(prefix + "\u00a77/lb setspawn - Setzt den Spawn");
                    p.sendMessage(prefix + "\u00a77/lb setspawn2 - Setzt den Spawn der zweiten Lobby");
                    p.sendMessage(prefix + "\u00a77/lb setwarp <Name> <id> - Setzt die Teleport Punkte");
                    p.sendMessage(prefix + "\u00a77/lb removewarp <id> - L\u00f6sche einen Teleport Punkt");
                    p.sendMessage(prefix + "\u00a77/lb nickitem - Aktiviert/Deaktiviert das Nickitem \u00a7c(funktioniert nur mit VIP-Hide)");
                    p.sendMessage(prefix + "\u00a77/l - Gelange zur\u00fcck an den Spawn");
                    p.sendMessage(prefix + "\u00a77/hub - Gelange zur\u00fcck an den Spawn");
                } else {
                    p.sendMessage(prefix + "\u00a77-=\u00a78[\u00a7cHelp\u00a78]\u00a77=-");
                    p.sendMessage(prefix + "\u00a7cDie Befehle k\u00f6nnen auch mit \u00a74/lobby \u00a7cbeginnen");
                    p.sendMessage(prefix + "\u00a77/lb help - Zeigt alle Befehle");
                    p.sendMessage(prefix + "\u00a77/lb setspawn - Setzt den Spawn");
                    p.sendMessage(prefix + "\u00a77/lb setspawn2 - Setzt den Spawn der zweiten Lobby");
                    p.sendMessage(prefix + "\u00a77/lb setwarp <Name> <id> - Setzt die Teleport Punkte");
                    p.sendMessage(prefix + "\u00a77/lb removewarp <id> - L\u00f6sche einen Teleport Punkt");
                    p.sendMessage(prefix + "\u00a77/lb nickitem - Aktiviert/Deaktiviert das Nickitem \u00a7c(funktioniert nur mit VIP-Hide)");
                    p.sendMessage(prefix + "\u00a77/l - Gelange zur\u00fcck an den Spawn");
                    p.sendMessage(prefix + "\u00a77/hub - Gelange zur\u00fcck an den Spawn");
                }
            } else if (args[0].equalsIgnoreCase("setwarp")) {
                if (p.hasPermission("lobby.admin")) {
                    // Exactly three arguments are needed. For example /lb setwarp Arena 3 writes
                    // lobby.teleports.id3.name = Arena plus the position and item keys beside it.
                    // The id is used as text, not parsed, so 3 and 03 make two separate warps, and
                    // reusing an id overwrites the earlier warp.
                    if (args.length == 3) {
                        String name = args[1];
                        String id = args[2];
                        String world = p.getLocation().getWorld().getName();
                        double x = p.getLocation().getX();
                        double y = p.getLocation().getY();
                        double z = p.getLocation().getZ();
                        double yaw = p.getLocation().getYaw();
                        double pitch = p.getLocation().getPitch();
                        // A copy of the held item is stored with the warp, so changing the hand
                        // afterwards does not alter the saved entry.
                        ItemStack i = new ItemStack(p.getItemInHand());
                        this.getConfig().set("lobby.teleports.id" + id + ".name", name);
                        this.getConfig().set("lobby.teleports.id" + id + ".world", world);
                        this.getConfig().set("lobby.teleports.id" + id + ".x", x);
                        this.getConfig().set("lobby.teleports.id" + id + ".y", y);
                        this.getConfig().set("lobby.teleports.id" + id + ".z", z);
                        this.getConfig().set("lobby.teleports.id" + id + ".yaw", yaw);
                        this.getConfig().set("lobby.teleports.id" + id + ".pitch", pitch);
                        this.getConfig().set("lobby.teleports.id" + id + ".item", i);
                        this.saveConfig();
                        p.sendMessage(prefix + "\u00a7aWarp " + ChatColor.RED + name + " \u00a77(\u00a76ID: " + id + "\u00a77) \u00a7agespeichert");
                    } else {
                        p.sendMessage(prefix + "\u00a7c/lb setwarp <Name> <id>");
                    }
                } else {
                    p.sendMessage(noperm);
                }
            } else if (args[0].equalsIgnoreCase("removewarp")) {
                if (p.hasPermission("lobby.admin")) {
                    if (args.length == 2) {
                        String id = args[1];
                        // Any value stored at the warp's path counts as an existing warp; an id
                        // never set gives null and the error message.
                        if (this.getConfig().getString("lobby.teleports.id" + id) != null) {
                            // Setting null removes the whole id section, including name, position
                            // and item, in one call.
                            this.getConfig().set("lobby.teleports.id" + id, null);
                            this.saveConfig();
                        } else {
                            p.sendMessage(prefix + "\u00a7cEs gibt keinen Warp mit der ID \u00a76" + id + "\u00a7c!");
                        }
                    } else {
                        p.sendMessage(prefix + "\u00a7c/lb removewarp <id>");
                    }
                } else {
                    p.sendMessage(noperm);
                }
            }
        }
        // Every player command ends here, so Bukkit never shows usage text for a player.
        return true;
    }

    public void loadConfig() {
        // addDefault only supplies a fallback for reads; it does not write the key into the saved
        // file.
        this.getConfig().addDefault("Config.geladen", "\u00a7aDie Config wurde erfolgreich geladen!");
        // An unset spawn world reads as an empty name, which no loaded world has, since the
        // server refuses to look up a null name.
        this.getConfig().addDefault("lobby.spawn.world", "");
        this.getConfig().addDefault("lobby.spawn2.world", "");
    }

    static {
        // Runs once when the class loads, before onEnable, so these values are ready for any
        // listener that reads them.
        prefix = "\u00a77[\u00a76Lobby\u00a77] ";
        noperm = "\u00a77[\u00a76FFA\u00a77] \u00a7cDu hast nicht die Rechte um diesen Befehl auszuf\u00fchren!";
        // A null holder means the inventory belongs to no block or entity; 36 slots gives four
        // rows of nine.
        inv = Bukkit.getServer().createInventory(null, 36, "Teleports");
    }
}
