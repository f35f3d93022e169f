package feature.desktop;

import java.awt.Container;

import javax.swing.JComponent;

/** Ends a frame's zoom: takes the overlay away and, when the frame zoomed to maximized, maximizes it. */
public class FrameTransitionCallback implements Runnable {
	private final DragFriendlyInternalFrame frame;
	private final boolean maximize;

	public FrameTransitionCallback() {
		this(null, false);
	}

	public FrameTransitionCallback(DragFriendlyInternalFrame frame, boolean maximize) {
		this.frame = frame;
		this.maximize = maximize;
	}

	public void run() {
		if (frame == null)
			return;
		JComponent overlay = DragFriendlyInternalFrame.getOverlay(frame);
		Container parent = overlay.getParent();
		if (parent != null) {
			parent.remove(overlay);
			parent.repaint();
		}
		if (maximize)
			DragFriendlyInternalFrame.setMaximizedNoAnim(frame, true);
	}
}
