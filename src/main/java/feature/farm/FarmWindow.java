package feature.farm;

import java.awt.Window;

public class FarmWindow extends Window {

	public FarmWindow() {
	}

	public FarmWindow(Object p0, FarmModel p1) {
	}

	public void dispose() {
	}

	public boolean isVisible() {
		return false;
	}

	public void refresh() {
	}

	public void setVisible(boolean p0) {
	}

	public void toFront() {
	}
}
