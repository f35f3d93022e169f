package belvalio;

import java.awt.Rectangle;

public class InternalFrameConfiguration {

	public boolean isDocked() {
		return false;
	}

	public void setBounds(Rectangle p0) {
	}

	public void setMaximizedBounds(Rectangle p0) {
	}
}
