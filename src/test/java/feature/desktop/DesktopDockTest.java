package feature.desktop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import jclient.ManagedWindow;

class DesktopDockTest {

	@Test
	void windowDocksIntoTheDesktopAndBackOut() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			ManagedWindow window = new ManagedWindow(null, "Quotes", null, null, null, false);
			window.getContentPane().add(new JLabel("content"));
			javax.swing.JMenuBar menus = new javax.swing.JMenuBar();
			menus.add(new javax.swing.JMenu("File"));
			window.setJMenuBar(menus);
			window.setBounds(100, 100, 300, 200);
			Workspace workspace = ((FrameOwner) window).getWorkspace();
			workspace.open();
			window.setVisible(true);
			Container content = window.getContentPane();

			window.dock(false);
			assertTrue(window.hasInternalFrame());
			assertTrue(window.isDocked());
			assertFalse(window.isVisible());
			DragFriendlyInternalFrame frame = window.getInternalFrame();
			assertSame(workspace.getPane(), frame.getParent());
			// the frame's edge takes the highlight colour while it is highlighted
			java.awt.image.BufferedImage edge = new java.awt.image.BufferedImage(20, 20, java.awt.image.BufferedImage.TYPE_INT_RGB);
			frame.setBorderHighlighted(true);
			frame.getBorder().paintBorder(frame, edge.getGraphics(), 0, 0, 20, 20);
			assertEquals(veldaren.plaf.ThemeManager.currentPalette().highlightColor().getRGB(), edge.getRGB(0, 0));
			frame.setBorderHighlighted(false);
			frame.getBorder().paintBorder(frame, edge.getGraphics(), 0, 0, 20, 20);
			assertEquals(veldaren.plaf.ThemeManager.currentPalette().borderColor().getRGB(), edge.getRGB(0, 0));
			assertSame(content, frame.getContentPane());
			// the docked frame's title strip carries the window's menus
			assertTrue(SwingUtilities.isDescendingFrom(menus, frame));
			// docked, the frame is in desktop mode and the desktop window stands for it
			assertTrue(window.isDesktopMode());
			assertSame(workspace.getHost(), window.getDesktop());

			frame.detachToTopLevel(new Point(40, 50));
			assertNull(frame.getParent());
			assertSame(content, window.getContentPane());
			assertSame(window.getLayeredPane(), menus.getParent());
			assertEquals(new Point(40, 50), window.getLocation());
			assertFalse(window.hasInternalFrame());
			assertFalse(window.isDocked());
			assertTrue(window.isVisible());
			assertFalse(window.isDesktopMode());
			window.dispose();
			((java.awt.Window) workspace.getHost()).dispose();
		});
	}

	/** Iconified, a window stops following its mouse and component events; deiconified, it follows them again. */
	@Test
	void deiconifiedWindowTracksAgain() throws Exception {
		ManagedWindow[] window = new ManagedWindow[1];
		int[] listeners = new int[2];
		SwingUtilities.invokeAndWait(() -> {
			window[0] = new ManagedWindow(null, "Tracked", null, null, null, false);
			window[0].dispatchEvent(new java.awt.event.WindowEvent(window[0], java.awt.event.WindowEvent.WINDOW_ICONIFIED));
			listeners[0] = window[0].getComponentListeners().length;
			window[0].dispatchEvent(new java.awt.event.WindowEvent(window[0], java.awt.event.WindowEvent.WINDOW_DEICONIFIED));
		});
		SwingUtilities.invokeAndWait(() -> {
			listeners[1] = window[0].getComponentListeners().length;
			window[0].dispose();
		});
		assertEquals(listeners[0] + 1, listeners[1]);
	}

	@Test
	void edgeNearThePaneSnapsOntoIt() {
		assertEquals(new Rectangle(0, 0, 200, 100), DesktopController.align(new Rectangle(8, -6, 200, 100), 800, 600));
		assertEquals(new Rectangle(600, 300, 200, 100), DesktopController.align(new Rectangle(593, 300, 200, 100), 800, 600));
		assertEquals(new Rectangle(300, 500, 200, 100), DesktopController.align(new Rectangle(300, 509, 200, 100), 800, 600));
	}

	@Test
	void stackedFrameTakesItsPendingLayerOnceAndAFloatingOneNever() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			ManagedWindow window = new ManagedWindow(null, "Stacked", null, null, null, false);
			FrameOwner frame = window;
			window.setBounds(0, 100, 300, 300);
			assertTrue(frame.getLayerState() instanceof FloatingLayout);
			frame.getLayerState().adjustBounds(new Rectangle(0, 50, 300, 300), new Point(0, 0));
			assertEquals(new Rectangle(0, 100, 300, 300), window.getBounds());

			frame.changeLayer(20);
			assertTrue(frame.getLayerState() instanceof StackedLayout);
			frame.getLayerState().adjustBounds(new Rectangle(0, 50, 300, 300), new Point(0, 0));
			assertEquals(new Rectangle(0, 80, 300, 320), window.getBounds());
			frame.getLayerState().adjustBounds(new Rectangle(0, 50, 300, 300), new Point(0, 0));
			assertEquals(new Rectangle(0, 80, 300, 320), window.getBounds());
			window.dispose();
		});
	}

	@Test
	void frameDroppedPartlyOffThePaneLeavesIt() {
		java.awt.Dimension pane = new java.awt.Dimension(800, 600);
		assertFalse(DesktopController.leavesPane(new Rectangle(0, 0, 200, 100), pane));
		assertTrue(DesktopController.leavesPane(new Rectangle(-30, 0, 200, 100), pane));
		assertTrue(DesktopController.leavesPane(new Rectangle(650, 200, 200, 100), pane));
	}
}
