package belvalio;

import java.awt.Rectangle;

public class InternalFrameConfiguration {

	private boolean docked;

	/** The frame is docked into the desktop. */
	public boolean isDocked() {
		return docked;
	}

	public void setDocked(boolean p0) {
		docked = p0;
	}

	private Rectangle bounds;
	private Rectangle maximizedBounds;

	public void setBounds(Rectangle p0) {
		bounds = p0 == null ? null : new Rectangle(p0);
	}

	public void setMaximizedBounds(Rectangle p0) {
		maximizedBounds = p0 == null ? null : new Rectangle(p0);
	}

	public Rectangle getBounds() {
		return bounds == null ? null : new Rectangle(bounds);
	}

	public Rectangle getMaximizedBounds() {
		return maximizedBounds == null ? null : new Rectangle(maximizedBounds);
	}
}
