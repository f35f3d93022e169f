package veldaren.plaf;

import javax.swing.JRootPane;

public class BladeTitlePane {

	public Object getControls() {
		return null;
	}

	public void installInto(JRootPane p0) {
	}

	public void refresh() {
	}

	public void setMaximizedState(boolean p0) {
	}
}
