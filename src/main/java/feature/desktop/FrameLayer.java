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
	public boolean canSnap(Rectangle p0) {
		return p0 != null && !DesktopController.align(p0, getWidth(), getHeight()).equals(p0);
	}

	/** The area of a frame that changed its size is drawn again. */
	public void framePacked(Rectangle p0) {
		repaint(p0);
	}

	/** The area the removed frame covered is drawn again. */
	public void frameRemoved(Rectangle p0) {
		repaint(p0);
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

	public static void handleResizeOf(FrameLayer p0) {
		p0.relayoutFrames();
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

	public void registerEmbedded(EmbeddedWindow p0) {
	}

	/** Each frame's edges near the layer's edges are aligned with them. */
	public void relayoutFrames() {
		javax.swing.JInternalFrame[] frames = getAllFrames();
		for (int i = 0; i < frames.length; i++) {
			frames[i].setBounds(DesktopController.align(frames[i].getBounds(), getWidth(), getHeight()));
		}
	}

	public void remove(DragFriendlyInternalFrame p0) {
		super.remove(p0);
	}

	public void setMaximizedFrame(DragFriendlyInternalFrame p0) {
		maximizedFrame = p0;
	}

	public void setSelectedFrame(Object p0) {
	}

	/** The desktop window's focus event, handed on to its selected frame as it is. */
	public WindowEvent toFrameEvent(WindowEvent p0) {
		return p0;
	}
}
