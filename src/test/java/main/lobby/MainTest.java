/*
 * Checks the plug-in's commands through the console host: what they print, who may use them, and
 * which spawns and warps they save. The temporary folder lasts a whole test, so a second run in
 * one test starts from what the first saved, as a restart would.
 */
package main.lobby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import server.ConsoleHost;

public class MainTest extends ConsoleHost {

	@Test
	public void startsFromItsDescriptor() throws Exception {
		String out = run("join A", "A /lb");
		assertTrue(out.contains("§eLobby System erfolgreich gestartet!"));
		assertTrue(out.contains("A < §7[§6Lobby§7] §4Lobby"));
	}

	@Test
	public void lobbyPrintsInfoAndHelp() throws Exception {
		String out = run("join A", "A /lobby", "A /lb help", "A /lb foo");
		// Of the three commands, one prints the author line and two print the help list.
		assertEquals(1, count(out, "A < §7[§6Lobby§7] §7Plugin by ExampleAuthor"));
		assertEquals(2, count(out, "A < §7[§6Lobby§7] §7/lb help - Zeigt alle Befehle"));
	}

	@Test
	public void playerCommandsGetNoUsageLine() throws Exception {
		String out = run("join A lobby.admin", "A /lb", "A /lobby setspawn", "A /l", "A /hub");
		for (String usage : new String[] { "/lb", "/lobby", "/l", "/hub" }) {
			// Server.dispatchCommand prints a usage line only when onCommand returns false, so
			// none may appear for a player.
			assertFalse(out.contains("A < " + usage + "\n"));
		}
	}

	@Test
	public void setspawnNeedsAdminAndSurvivesARestart() throws Exception {
		String out = run(SPAWNS, "join B", "B /lb setspawn", "B /lb setspawn2");
		assertTrue(out.contains("admin < §7[§6Lobby§7] §aSpawn gesetzt!"));
		assertTrue(out.contains("admin < §7[§6Lobby§7] §aSpawn 2 gesetzt!"));
		// B lacks lobby.admin, so both setspawn commands are refused.
		assertEquals(2, count(out, "B < " + Main.noperm));
		// Each run starts a new Server with no worlds, so lobby2 must be loaded again before the
		// saved second spawn can be reached.
		out = run("world lobby2", "join C", "show C", "hold C 8", "right C", "click C 1", "show C");
		assertTrue(out.contains("C in world 5.0 70.0 5.0"));
		assertTrue(out.contains("C in lobby2 1.0 2.0 3.0"));
	}

	@Test
	public void nickitemTurnsTheNameTagOnAndOff() throws Exception {
		String out = run("join A lobby.admin lobby.vip", "A /lb nickitem", "A /l", "show A", "A /lb nickitem", "A /l", "show A");
		assertTrue(out.contains("A < §7[§6Lobby§7] §aNickitem aktiviert!"));
		assertTrue(out.contains("A < §7[§6Lobby§7] §cNickitem deaktiviert!"));
		// Only the show after the first toggle lists the name tag.
		assertEquals(1, count(out, "A slot 2 NAME_TAG §6Nick"));
	}

	@Test
	public void setwarpKeepsTheHeldItemAsIcon() throws Exception {
		String out = run("join A lobby.admin", "A /lb setwarp Spawn", "hold A 4", "A /lb setwarp Spawn 3");
		// Without an id, only the usage line comes back.
		assertTrue(out.contains("A < §7[§6Lobby§7] §c/lb setwarp <Name> <id>"));
		assertTrue(out.contains("§aWarp §cSpawn §7(§6ID: 3§7) §agespeichert"));
		out = run("join A", "right A", "show A");
		// ID 3 shows at menu slot 2, with the chest held in slot 4 as its icon.
		assertTrue(out.contains("A open slot 2 CHEST §6Spawn"));
	}

	@Test
	public void removewarpRemovesAnExistingWarp() throws Exception {
		String out = run("join A lobby.admin", "A /lb setwarp Spawn 3", "A /lb removewarp 3", "A /lb removewarp 3", "A /lb removewarp 3 4",
				"right A", "show A");
		// The first remove succeeds, so only the second reports a missing warp; the two-argument
		// call gets the usage line, and the menu opens empty.
		assertEquals(1, count(out, "A < §7[§6Lobby§7] §cEs gibt keinen Warp mit der ID §63§c!"));
		assertTrue(out.contains("A < §7[§6Lobby§7] §c/lb removewarp <id>"));
		assertTrue(out.contains("A has open §6Teleports") && !out.contains("A open slot"));
	}

	@Test
	public void hubBringsThePlayerToTheSpawnWithTheHotbar() throws Exception {
		// Before any spawn is set, the player stays where they are and still gets the hotbar.
		String out = run("join A", "tp A world 9 9 9", "A /hub", "show A");
		assertTrue(out.contains("A in world 9.0 9.0 9.0 0.0 0.0, SURVIVAL") && out.contains("A slot 8 NETHER_STAR §6Lobbys"));
		assertFalse(out.contains("cannot do") || out.contains("Could not pass"));
		out = run(SPAWNS, "join A lobby.vip lobby.premium", "tp A world 9 9 9", "mode A creative", "A /hub", "show A", "console /l");
		// Creative mode is reset to survival at the spawn, and vip and premium add the TNT and
		// feather.
		assertTrue(out.contains("A in world 5.0 70.0 5.0 0.0 0.0, SURVIVAL"));
		assertTrue(out.contains("A slot 0 COMPASS §6Teleports\nA slot 1 TNT §6SilentHub\nA slot 4 CHEST §6Items\n"
				+ "A slot 7 FEATHER §6Fly\nA slot 8 NETHER_STAR §6Lobbys\n"));
		// The console, unlike players, does get the usage line for /l.
		assertTrue(out.contains("console < /l"));
	}

	@Test
	public void joinAndQuitAreSilent() throws Exception {
		String out = run(SPAWNS, "join A", "show A", "quit A");
		assertFalse(out.contains("joined the game") || out.contains("left the game"));
		assertTrue(out.contains("A in world 5.0 70.0 5.0 0.0 0.0, SURVIVAL"));
		assertTrue(out.contains("A slot 0 COMPASS §6Teleports\nA slot 4 CHEST §6Items\nA slot 8 NETHER_STAR §6Lobbys\n"));
	}
}
