package pelbetec.privatehk;

import static jclient.StandInServer.onEventThread;
import static jclient.StandInServer.waitUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import feature.rss.details.NewsDetailsWindow;

import jclient.ClientApplication;

import obtator.jutils.ActionTarget;

/** The console's simulated headline opens in the news windows with the text of its content file. */
class SimulatedHeadlineTest {

	private static NewsDetailsWindow shown() {
		for (Window w : Window.getWindows()) {
			if (w instanceof NewsDetailsWindow && w.isShowing()) {
				return (NewsDetailsWindow) w;
			}
		}
		return null;
	}

	private static String text(java.awt.Container c) {
		StringBuilder sb = new StringBuilder();
		for (java.awt.Component child : c.getComponents()) {
			if (child instanceof javax.swing.text.JTextComponent) {
				sb.append(((javax.swing.text.JTextComponent) child).getText()).append('\n');
			} else if (child instanceof javax.swing.JLabel) {
				sb.append(((javax.swing.JLabel) child).getText()).append('\n');
			} else if (child instanceof java.awt.Container) {
				sb.append(text((java.awt.Container) child));
			}
		}
		return sb.toString();
	}

	@Test
	void aSimulatedHeadlineShowsTheTextOfItsContentFileAndATooShortLabelOnlyTellsTheFormat() throws Exception {
		File content = File.createTempFile("article", ".txt");
		content.deleteOnExit();
		Files.writeString(content.toPath(), "Simulated article body about IBM");
		ClientApplication.current().setValue("settingsDirectory", Files.createTempDirectory("jts").toString());
		onEventThread(() -> trader.common.factory.ApplicationFactory.start("demo1"));
		List<String> lines = new ArrayList<String>();
		SimulationMgr$7 action = new SimulationMgr$7(new PrivateHotkeyGroup(new SimulationController()), "");
		action.setTarget(new ActionTarget() {
			public void write(String line) {
				lines.add(line);
			}
		});
		action.setLabel("http://news/1,IBM beats,desc");
		action.perform(ClientApplication.getInstance(), null);
		assertTrue(lines.get(0).startsWith("Format: LINK,NEWS_TITLE"));
		assertEquals(null, shown());

		javax.swing.JTable owner = onEventThread(() -> new javax.swing.JTable());
		action.setLabel("http://news/1,IBM beats,desc," + content.getPath() + ",8314:x:9408");
		onEventThread(() -> {
			action.perform(ClientApplication.getInstance(), owner);
			return null;
		});
		waitUntil(() -> shown() != null && text(shown()).contains("Simulated article body about IBM"), 20000);
		assertTrue(text(shown()).contains("IBM beats"));
		assertTrue(lines.contains("Can not parse conid from x"));
	}
}
