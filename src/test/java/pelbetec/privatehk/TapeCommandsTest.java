package pelbetec.privatehk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jclient.ClientApplication;
import obtator.jutils.ActionTarget;

/** The chart's tape commands are listed in the simulation console and run from it. */
class TapeCommandsTest {

	private static List<String> run(PrivateHotkeyAction action, String params) throws Exception {
		List<String> lines = new ArrayList<String>();
		action.setLabel(params);
		action.setTarget(new ActionTarget() {
			public void write(String line) {
				lines.add(line);
			}
		});
		action.perform(ClientApplication.getInstance(), null);
		return lines;
	}

	@Test
	void theConsoleListsTheTapeQueryAndTheCacheDumpWhichWritesItsFile(@TempDir Path dir) throws Exception {
		PrivateHotkeyAction query = null;
		PrivateHotkeyAction dump = null;
		for (PrivateHotkeyAction a : new SimulationController().getActions()) {
			if (a.getDescription().startsWith("Tape HMDS query interface"))
				query = a;
			if (a.getDescription().startsWith("Dump HMDS Tape Cache"))
				dump = a;
		}
		assertNotNull(query);
		assertNotNull(dump);

		// no parameters: the query prints its format
		assertTrue(run(query, "").get(0).startsWith("Format: clientId;"));

		System.setProperty("client.root", dir.toString());
		try {
			List<String> out = run(dump, "");
			assertEquals("Ready: tape_cache_ALL.log", out.get(out.size() - 1));
			assertTrue(Files.exists(dir.resolve("diagnostics").resolve("tape_cache_ALL.log")));
			// a conid that is no number is reported, and no file is written for it
			assertEquals("For input string: \"x\"", run(dump, "x").get(0));
			assertTrue(!Files.exists(dir.resolve("diagnostics").resolve("tape_cache_x.log")));
		} finally {
			System.clearProperty("client.root");
		}
	}
}
