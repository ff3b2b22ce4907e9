/*
 * Checks, through the lines the console host prints, how the hotbar items and their menus move,
 * hide, fly and equip players, and which events the lobby worlds cancel. Each test gets a fresh
 * folder, so spawns and warps exist only when its own lines set them, as SPAWNS does.
 */
package Options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import main.lobby.Main;

import org.junit.Test;

import server.ConsoleHost;

public class OptionsTest extends ConsoleHost {

	@Test
	public void teleporterBringsThePlayerToAWarp() throws Exception {
		// The warp is saved at 7 80 7 with slot 4 held; the player then returns to 0 64 0, so
		// being at 7 80 7 again can only come from the teleporter.
		String out = run("join A lobby.admin", "tp A world 7 80 7", "hold A 4", "A /lb setwarp Shop 2", "tp A world 0 64 0",
				"hold A 0", "right A", "show A", "click A 1", "show A");
		// Warp ID 2 appears at menu slot 1, one below its ID, just as ID 3 lands at slot 2 in
		// MainTest.
		assertTrue(out.contains("A has open §6Teleports\nA open slot 1 CHEST §6Shop\n"));
		assertTrue(out.contains("A in world 7.0 80.0 7.0"));
		assertEquals(1, count(out, "A has open"));
	}

	@Test
	public void lobbySwitcherBringsThePlayerToEitherLobby() throws Exception {
		String out = run(SPAWNS, "join A lobby.premium", "hold A 8", "right A", "show A", "click A 1", "show A", "right A",
				"click A 0", "show A");
		// Slot 0 of the lobby menu leads to world and slot 1 to lobby2, where the player lands in
		// adventure mode rather than survival.
		assertTrue(out.contains("A has open §6Lobbys\nA open slot 0 GRASS §6Lobby 1\nA open slot 1 DIRT §6Lobby 2\n"));
		assertTrue(out.contains("A < §7[§6Lobby§7] §aDu bist jetzt in Lobby 2."));
		assertTrue(out.contains("A in lobby2 1.0 2.0 3.0 0.0 0.0, ADVENTURE"));
		assertTrue(out.contains("A < §7[§6Lobby§7] §aDu bist jetzt in Lobby 1."));
		assertTrue(out.contains("A in world 5.0 70.0 5.0 0.0 0.0, SURVIVAL"));
		assertEquals(3, count(out, "A slot 7 FEATHER §6Fly\nA slot 8 NETHER_STAR §6Lobbys\nA boots none\n"));
		// A lobby whose spawn isn't set can't be picked.
		out = run("join A", "hold A 8", "right A", "click A 1", "show A");
		// The menu still opens, and the pick neither moves the player nor prints a Could not pass
		// line.
		assertTrue(out.contains("A has open §6Lobbys") && !out.contains("Du bist jetzt in Lobby 2.") && !out.contains("Could not pass"));
	}

	@Test
	public void lobbyWorldsAreProtected() throws Exception {
		String out = run(SPAWNS, "world arena", "join A", "damage A", "hunger A", "break A", "place A", "click A 0", "mode A creative",
				"break A", "place A", "click A 0", "tp A lobby2 0 0 0", "damage A", "hunger A", "mode A survival", "break A",
				"tp A arena 0 0 0", "damage A", "hunger A", "break A", "place A", "click A 0");
		// In order: in world under survival all five events are cancelled; creative lets break,
		// place and click through; lobby2 cancels damage, hunger and breaking as world does;
		// arena, not a lobby, cancels none.
		String[] expected = { "EntityDamageEvent cancelled", "FoodLevelChangeEvent cancelled", "BlockBreakEvent cancelled",
				"BlockPlaceEvent cancelled", "InventoryClickEvent cancelled", "BlockBreakEvent not cancelled",
				"BlockPlaceEvent not cancelled", "InventoryClickEvent not cancelled", "EntityDamageEvent cancelled",
				"FoodLevelChangeEvent cancelled", "BlockBreakEvent cancelled", "EntityDamageEvent not cancelled",
				"FoodLevelChangeEvent not cancelled", "BlockBreakEvent not cancelled", "BlockPlaceEvent not cancelled",
				"InventoryClickEvent not cancelled" };
		assertTrue(out.contains("A: " + String.join("\nA: ", expected) + "\n"));
	}

	@Test
	public void leavingALobbyWorldEmptiesInventoryAndArmour() throws Exception {
		String out = run(SPAWNS, "world arena", "join A lobby.boots.love", "hold A 4", "right A", "click A 0", "tp A arena 0 0 0", "show A");
		assertTrue(out.contains("Du hast jetzt die §4§lLove Boots"));
		// Leaving for arena takes the boots, turns flight off and keeps walk speed at 0.2, the
		// stub's starting value.
		assertTrue(out.contains("A in arena 0.0 0.0 0.0 0.0 0.0, SURVIVAL, flight allowed false, walk speed 0.2\nA boots none\n"));
	}

	@Test
	public void silentHubHidesEveryoneAndShowsThemAgain() throws Exception {
		String out = run("join A lobby.vip", "join B", "hold A 1", "right A", "show A", "right A", "show A");
		assertTrue(out.contains("A < §7[§6Lobby§7] §aDu bist jetzt in der Silentlobby!"));
		assertTrue(out.contains("A < §7[§6Lobby§7] §cDu bist jetzt nicht mehr in der Silentlobby!"));
		// The second right-click shows B again, so only the first show prints that A can't see B.
		assertEquals(1, count(out, "A can't see B"));
	}

	@Test
	public void silentHubHidesANewcomer() throws Exception {
		// C joins only after A turned the silent hub on, so the join itself must hide C from A.
		String out = run("join A lobby.vip", "hold A 1", "right A", "join C", "show A");
		assertTrue(out.contains("A can't see C"));
	}

	@Test
	public void nickMovesThePlayerBetweenTheLists() throws Exception {
		String out = run(SPAWNS, "join admin lobby.admin", "admin /lb nickitem", "join A lobby.vip", "hold A 2", "right A", "right A",
				"right A", "left A", "right A", "left A", "tp A lobby2 0 0 0");
		String nick = "A < " + Main.prefix;
		// Three toggles, then a direct and an automatic nick, each followed by Unknown command for
		// /vh, as this server knows only the commands the plug-in declares.
		assertTrue(out.contains(nick + "§aNickmode aktiviert.\n" + nick + "§cNickmode deaktiviert.\n" + nick + "§aNickmode aktiviert.\n"
				+ nick + "§aDu wirst direkt genickt.\nA < Unknown command: /vh\n" + nick + "§aDu wirst automatisch genickt.\n"
				+ "A < Unknown command: /vh\n"));
	}

	@Test
	public void flyTogglesFlightOnlyInTheLobbies() throws Exception {
		String out = run(SPAWNS, "world arena", "join A lobby.premium", "hold A 7", "right A", "show A", "right A", "show A", "right A",
				"tp A lobby2 0 0 0", "show A", "tp A arena 0 0 0", "show A");
		assertTrue(out.contains("A < §7[§6Lobby§7] §7Flymode §aaktiviert"));
		assertTrue(out.contains("A < §7[§6Lobby§7] §7Flymode §cdeaktiviert"));
		// Flight is on in two shows: after the first toggle, and in lobby2 after the third toggle
		// turned it back on; arena takes it away.
		assertEquals(2, count(out, "SURVIVAL, flight allowed true"));
		assertTrue(out.contains("A in lobby2 0.0 0.0 0.0 0.0 0.0, SURVIVAL, flight allowed true"));
		assertTrue(out.contains("A in arena 0.0 0.0 0.0 0.0 0.0, SURVIVAL, flight allowed false"));
	}

	@Test
	public void bootsMenuPutsOnBootsByPermissionAndClearsThem() throws Exception {
		String out = run("join A lobby.boots.love", "join B lobby.boots.*", "join C", "potion A speed", "hold A 4", "right A", "show A",
				"click A 0", "show A", "hold B 4", "right B", "click B 0", "show B", "hold C 4", "right C", "click C 0", "show C",
				"hold A 4", "right A", "click A 8", "show A");
		assertTrue(out.contains("A has open §6Items\nA open slot 0 LEATHER_BOOTS §4Love Boots\n"));
		assertTrue(out.contains("A < §aDu hast jetzt die §4§lLove Boots§a!"));
		// B holds only lobby.boots.*, and this Player stub matches permission names exactly, so
		// the plug-in must test that wildcard name itself.
		assertTrue(out.contains("B < §aDu hast jetzt die §4§lLove Boots§a!"));
		assertTrue(out.contains("B boots LEATHER_BOOTS §4Love Boots"));
		assertTrue(out.contains("C < " + Main.noperm) && out.contains("C boots none"));
		assertTrue(out.contains("sound WOLF_BARK for A\nA < §c§lDu hast jetzt §4§nKeine§r §c§lBoots mehr!"));
		assertTrue(out.endsWith("A boots none\n"));
		assertEquals(2, count(out, "A potion SPEED"));
	}

	@Test
	public void bootsMenuRefusesOnlyTheBootsThePlayerLacks() throws Exception {
		String out = run("join A lobby.boots.love", "hold A 4", "right A", "click A 0", "right A", "click A 2", "show A");
		assertEquals(1, count(out, "A < §aDu hast jetzt die §4§lLove Boots§a!"));
		assertEquals(1, count(out, "A < " + Main.noperm));
		assertFalse(out.contains("A has open"));
		// The refused pick closes the menu too, as no show prints one open, and both picks are
		// cancelled click events.
		assertEquals(2, count(out, "A: InventoryClickEvent cancelled"));
	}
}
