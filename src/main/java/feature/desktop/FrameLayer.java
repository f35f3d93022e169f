package feature.desktop;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.WindowEvent;
import jclient.EmbeddedWindow;

public class FrameLayer extends Component {

	public void framePacked(Rectangle p0) {
	}

	public void frameRemoved(Rectangle p0) {
	}

	public FrameLayer getFocusTracker() {
		return null;
	}

	public DragFriendlyInternalFrame getMaximizedFrame() {
		return null;
	}

	public Object getSelectedFrame() {
		return null;
	}

	public static void handleResizeOf(FrameLayer p0) {
	}

	public void invalidate() {
	}

	public void refocus() {
	}

	public void refresh() {
	}

	public void registerEmbedded(EmbeddedWindow p0) {
	}

	public void remove(DragFriendlyInternalFrame p0) {
	}

	public void repaint() {
	}

	public void revalidate() {
	}

	public void setMaximizedFrame(DragFriendlyInternalFrame p0) {
	}

	public void setSelectedFrame(Object p0) {
	}

	public WindowEvent toFrameEvent(WindowEvent p0) {
		return null;
	}
}
