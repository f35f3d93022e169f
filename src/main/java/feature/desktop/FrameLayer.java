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

	public boolean canSnap(Rectangle p0) {
		return false;
	}

	public void framePacked(Rectangle p0) {
	}

	public void frameRemoved(Rectangle p0) {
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
	}

	public void refocus() {
	}

	public void refresh() {
		revalidate();
		repaint();
	}

	public void registerEmbedded(EmbeddedWindow p0) {
	}

	public void relayoutFrames() {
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
