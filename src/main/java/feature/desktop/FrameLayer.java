package feature.desktop;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.WindowEvent;
import javax.swing.JLayeredPane;
import jclient.EmbeddedWindow;

public class FrameLayer extends javax.swing.JDesktopPane {

	public boolean canSnap(Object p0) {
		return false;
	}

	/** Bounds with an edge within snapping distance of the layer's edge snap onto it. */
	public boolean canSnap(Rectangle bounds) {
		return bounds != null && !DesktopController.align(bounds, getWidth(), getHeight()).equals(bounds);
	}

	/** The area of a frame that changed its size is drawn again. */
	public void framePacked(Rectangle bounds) {
		repaint(bounds);
	}

	/** The area the removed frame covered is drawn again. */
	public void frameRemoved(Rectangle bounds) {
		repaint(bounds);
	}

	public FrameLayer getFocusTracker() {
		return this;
	}

	public FrameLayer getHost() {
		return this;
	}

	private DragFriendlyInternalFrame maximizedFrame;

	public DragFriendlyInternalFrame getMaximizedFrame() {
		return maximizedFrame;
	}

	public javax.swing.JInternalFrame getSelectedFrame() {
		return super.getSelectedFrame();
	}

	public FrameLayer getSnapper() {
		return this;
	}

	public static void handleResizeOf(FrameLayer layer) {
		layer.relayoutFrames();
	}

	/** The focus goes back to the selected frame. */
	public void refocus() {
		javax.swing.JInternalFrame frame = getSelectedFrame();
		if (frame != null) {
			frame.requestFocusInWindow();
		}
	}

	public void refresh() {
		revalidate();
		repaint();
	}

	public void registerEmbedded(EmbeddedWindow window) {
	}

	/** Each frame's edges near the layer's edges are aligned with them. */
	public void relayoutFrames() {
		javax.swing.JInternalFrame[] frames = getAllFrames();
		for (int i = 0; i < frames.length; i++) {
			frames[i].setBounds(DesktopController.align(frames[i].getBounds(), getWidth(), getHeight()));
		}
	}

	public void remove(DragFriendlyInternalFrame frame) {
		super.remove(frame);
	}

	public void setMaximizedFrame(DragFriendlyInternalFrame frame) {
		maximizedFrame = frame;
	}

	public void setSelectedFrame(Object frame) {
	}

	/** The desktop window's focus event, handed on to its selected frame as it is. */
	public WindowEvent toFrameEvent(WindowEvent event) {
		return event;
	}
}
