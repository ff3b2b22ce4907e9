/*
 * Checks, through the effects the World stub prints, what each pair of boots plays as its wearer
 * moves, and that the jet-pack boots grant flight until slot 8 of the items menu clears them.
 */
package Boots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import server.ConsoleHost;

public class BootsTest extends ConsoleHost {

	@Test
	public void loveBootsPlayHeartsAndTheBurstWhileSneaking() throws Exception {
		String out = run("join A lobby.boots.love", "hold A 4", "right A", "click A 0", "move A", "sneak A on", "move A");
		assertEquals(2 + 12, count(out, "effect HEART in world"));
		// Two of the fourteen hearts print at height 65, one block above the feet at 64 where the
		// flames play.
		assertEquals(1 + 1, count(out, "effect HEART in world at 0.0 65.0 0.0"));
		assertEquals(12, count(out, "effect INSTANT_SPELL in world"));
	}

	@Test
	public void angryBootsPlayAngryVillagerParticles() throws Exception {
		String out = run("join A lobby.boots.angry", "hold A 4", "right A", "click A 2", "move A");
		assertTrue(out.contains("effect VILLAGER_THUNDERCLOUD in world at 0.0 65.0 0.0"));
	}

	@Test
	public void fireBootsPlayFlamesAtTheFeet() throws Exception {
		String out = run("join A lobby.boots.fire", "hold A 4", "right A", "click A 6", "move A");
		assertTrue(out.contains("effect FLAME in world at 0.0 64.0 0.0"));
	}

	@Test
	public void jetPackBootsGrantFlightUntilCleared() throws Exception {
		String out = run("join A lobby.boots.jetpack", "hold A 4", "right A", "click A 4", "move A", "show A", "right A", "click A 8",
				"move A", "show A");
		// After the clearing, the second move plays no cloud, and the last show prints flight off
		// and no boots.
		assertEquals(1, count(out, "effect CLOUD in world at 0.0 64.0 0.0"));
		assertTrue(out.contains("flight allowed true"));
		assertTrue(out.endsWith("flight allowed false, walk speed 0.2\nA slot 0 COMPASS §6Teleports\nA slot 4 CHEST §6Items\n"
				+ "A slot 8 NETHER_STAR §6Lobbys\nA boots none\n"));
	}
}
