package veldaren.sidecar;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import jclient.StandInServer;

import pelbetec.HotkeyDispatcher;

/** A side window opens pinned beside its frame, fades in, and Escape in it dismisses it. */
class SidecarWindowTest {

	@Test
	void sideWindowSitsBesideItsFrameAndEscapeDismissesIt() throws Exception {
		AtomicReference<JFrame> frame = new AtomicReference<>();
		AtomicReference<SidecarWindow> sidecar = new AtomicReference<>();
		SwingUtilities.invokeAndWait(() -> {
			JFrame f = new JFrame("owner");
			f.setBounds(500, 100, 400, 400);
			f.setVisible(true);
			frame.set(f);
			SidecarWindow w = new SidecarWindow(f, new SidecarPositioner(f));
			w.getContentPanel().setCurrentPanel(new SidecarTitlePanel("Side"));
			w.updatePosition();
			w.setVisible(true);
			sidecar.set(w);
		});
		try {
			StandInServer.waitUntil(() -> sidecar.get().isVisible(), 5000);
			SidecarWindow w = sidecar.get();
			SwingUtilities.invokeAndWait(() -> assertTrue(w.getX() + w.getWidth() <= frame.get().getX() || w.getX() >= frame.get().getX() + frame.get().getWidth()));

			SwingUtilities.invokeAndWait(() -> assertTrue(HotkeyDispatcher.INSTANCE.dispatchKeyEvent(
					new KeyEvent(w.getContentPanel(), KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED))));
			StandInServer.waitUntil(() -> !w.isVisible(), 5000);
			assertFalse(w.isVisible());
		} finally {
			SwingUtilities.invokeAndWait(() -> {
				sidecar.get().dispose();
				frame.get().dispose();
			});
		}
	}
}
