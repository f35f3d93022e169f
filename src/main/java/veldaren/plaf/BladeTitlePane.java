package veldaren.plaf;

import java.awt.Dimension;
import javax.swing.JRootPane;

public class BladeTitlePane {

	public BladeTitlePane getControls() {
		return this;
	}

	public Dimension getPreferredSize() {
		return new Dimension(0, 24);
	}

	public int getTopOffset() {
		return 0;
	}

	public void installInto(JRootPane p0) {
	}

	public boolean isMaximizeAllowed() {
		return false;
	}

	public void refresh() {
	}

	public void remove() {
	}

	public void setMaximizedState(boolean p0) {
	}
}
