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

	/** How far the frame's content starts below its top: the title's height. */
	public int getTopOffset() {
		return getPreferredSize().height;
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
