package feature.desktop;

import java.awt.Point;

import javax.swing.DefaultDesktopManager;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * The desktop pane that holds the docked frames; its controller places them. A frame dragged
 * partly off the pane leaves the desktop and floats where it was dropped.
 */
public class SummaryDialog extends FrameLayer {
	private final DesktopController controller = new DesktopController(this);

	public SummaryDialog() {
		setDesktopManager(new DragOutManager());
	}

	public void add(DragFriendlyInternalFrame frame) {
		super.add(frame);
	}

	public DesktopController getController() {
		return controller;
	}

	static class DragOutManager extends DefaultDesktopManager {
		public void endDraggingFrame(JComponent f) {
			super.endDraggingFrame(f);
			if (f instanceof DragFriendlyInternalFrame && f.getParent() != null
					&& DesktopController.leavesPane(f.getBounds(), f.getParent().getSize())) {
				Point p = f.getLocation();
				SwingUtilities.convertPointToScreen(p, f.getParent());
				SwingUtilities.invokeLater(() -> ((DragFriendlyInternalFrame) f).detachToTopLevel(p));
			}
		}
	}
}
