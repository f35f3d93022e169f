package feature.desktop;

import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.SwingUtilities;

/**
 * Places docked frames on the desktop pane. A frame dropped over the pane docks there; an edge
 * within SNAP pixels of the pane's edge is aligned with it.
 */
public class DesktopController {
	static final int SNAP = 10;

	private final SummaryDialog pane;

	public DesktopController() {
		this(null);
	}

	public DesktopController(SummaryDialog pane) {
		this.pane = pane;
	}

	public void addFrame(DragFriendlyInternalFrame frame, Rectangle bounds, boolean reset, boolean p3, boolean select) {
		frame.setBounds(align(bounds, pane.getWidth(), pane.getHeight()));
		if (select) {
			pane.setSelectedFrame((javax.swing.JInternalFrame) frame);
		}
	}

	public void clearDockTarget() {
	}

	/** The pane-local bounds a frame at the screen bounds docks at, or null off the pane. */
	public Rectangle findDockBounds(Rectangle screenBounds) {
		if (pane == null || !pane.isShowing()) {
			return null;
		}
		Point origin = screenBounds.getLocation();
		SwingUtilities.convertPointFromScreen(origin, pane);
		Rectangle local = new Rectangle(origin, screenBounds.getSize());
		if (!new Rectangle(pane.getSize()).contains(origin)) {
			return null;
		}
		return align(local, pane.getWidth(), pane.getHeight());
	}

	/** Moves an edge lying within SNAP pixels of the area's edge onto it; the size stays. */
	public static Rectangle align(Rectangle b, int width, int height) {
		Rectangle r = new Rectangle(b);
		if (Math.abs(r.x) <= SNAP) {
			r.x = 0;
		} else if (width > 0 && Math.abs(width - (r.x + r.width)) <= SNAP) {
			r.x = width - r.width;
		}
		if (Math.abs(r.y) <= SNAP) {
			r.y = 0;
		} else if (height > 0 && Math.abs(height - (r.y + r.height)) <= SNAP) {
			r.y = height - r.height;
		}
		return r;
	}

	/** A frame leaves the pane when it is dropped partly off it (the drag keeps its title on the pane). */
	public static boolean leavesPane(Rectangle b, java.awt.Dimension area) {
		return !new Rectangle(area).contains(b);
	}

	public boolean isDragging() {
		return false;
	}

	public boolean isSuspended() {
		return false;
	}

	public static FrameLayer summaryOf(DesktopController controller) {
		return controller.pane;
	}
}
