package server;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Types lines into the console on a fresh server folder for each test, and gives back all that it
 * printed.
 */
public abstract class ConsoleHost {
	/**
	 * An admin sets the spawn in world at 5 70 5 and the spawn of the second lobby in world lobby2
	 * at 1 2 3, then leaves.
	 */
	protected static final String SPAWNS = "world lobby2\njoin admin lobby.admin\ntp admin world 5 70 5\nadmin /lb setspawn\n"
			+ "tp admin lobby2 1 2 3\nadmin /lb setspawn2\nquit admin";

	/**
	 * One folder per test method, shared by every run within it, so config saved in one run is
	 * read by the next.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	protected String run(String... lines) throws Exception {
		PrintStream out = System.out;
		InputStream in = System.in;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes(StandardCharsets.UTF_8)));
		try {
			Console.main(new String[] { folder.getRoot().getPath() });
		} finally {
			// Restored even when the server throws, so later tests print to the real console
			// again.
			System.setOut(out);
			System.setIn(in);
		}
		return printed.toString("UTF-8");
	}

	protected static int count(String printed, String text) {
		// A limit of -1 keeps trailing empty parts, so n matches give n + 1 parts: "a,b," split on
		// "," gives 3, count 2.
		return printed.split(Pattern.quote(text), -1).length - 1;
	}
}
