package veldaren.sidecar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Rectangle;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JButton;
import javax.swing.JFrame;

import org.junit.jupiter.api.Test;

import feature.selector.menu.MenuListener;
import jclient.StandInServer;

/** Sidecar popups move from their start rectangle onto their target, then close and tell their listener once. */
class SidecarPopupTest {

	private static MenuListener counting(AtomicInteger count) {
		return new MenuListener() {
			@Override
			public void onOK() {
				count.incrementAndGet();
			}
		};
	}

	@Test
	void fixedPopupEndsOnItsBoundsAndCloses() throws Exception {
		AtomicInteger done = new AtomicInteger();
		Rectangle target = new Rectangle(300, 200, 120, 60);
		FixedSidecarPopup popup = StandInServer.onEventThread(() -> {
			JFrame frame = new JFrame();
			FixedSidecarPopup p = new FixedSidecarPopup(frame, target, new Rectangle(10, 10, 20, 20), feature.selector.menu.PopupLocation.DEFAULT);
			p.setListener(counting(done));
			p.start();
			return p;
		});
		StandInServer.waitUntil(() -> done.get() == 1, 5000);
		assertTrue(popup.isDestroyed());
		assertEquals(target, StandInServer.onEventThread(() -> popup.getWindow().getBounds()));
		Thread.sleep(200);
		assertEquals(1, done.get());
	}

	@Test
	void popupOverComponentFlashesBeforeClosing() throws Exception {
		AtomicInteger done = new AtomicInteger();
		SidecarPopup popup = StandInServer.onEventThread(() -> {
			JFrame frame = new JFrame();
			JButton button = new JButton("Target");
			frame.add(button);
			frame.setBounds(100, 100, 200, 100);
			frame.setVisible(true);
			SidecarPopup p = new SidecarPopup(frame, button, new Rectangle(0, 0, 10, 10), feature.selector.menu.PopupLocation.DEFAULT);
			p.setListener(counting(done));
			p.start();
			return p;
		});
		StandInServer.waitUntil(() -> done.get() == 1, 5000);
		assertTrue(popup.isDestroyed());
		// The colour fade alternates white and black and ends on white; the popup alone paints black.
		assertEquals(Color.WHITE, popup.getHighlightColor());
		Thread.sleep(200);
		assertEquals(1, done.get());
	}
}
