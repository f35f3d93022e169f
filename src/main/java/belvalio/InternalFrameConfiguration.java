package belvalio;

import java.awt.Rectangle;

public class InternalFrameConfiguration {

	private boolean docked;

	/** The frame is docked into the desktop. */
	public boolean isDocked() {
		return docked;
	}

	public void setDocked(boolean value) {
		docked = value;
	}

	private Rectangle bounds;
	private Rectangle maximizedBounds;

	public void setBounds(Rectangle frameBounds) {
		bounds = frameBounds == null ? null : new Rectangle(frameBounds);
	}

	public void setMaximizedBounds(Rectangle frameBounds) {
		maximizedBounds = frameBounds == null ? null : new Rectangle(frameBounds);
	}

	public Rectangle getBounds() {
		return bounds == null ? null : new Rectangle(bounds);
	}

	public Rectangle getMaximizedBounds() {
		return maximizedBounds == null ? null : new Rectangle(maximizedBounds);
	}
}
