package veldaren.plaf;

import java.awt.Dimension;
import javax.swing.JMenuBar;
import javax.swing.JRootPane;

/**
 * The title of a frame's root pane. A docked frame removes it; back at the top level it is
 * installed again, and the root pane takes back its menu bar from the docked frame's blade.
 */
public class BladeTitlePane {

	private JRootPane root;
	private boolean maximized;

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
		root = p0;
		JMenuBar bar = p0.getJMenuBar();
		if (bar != null && bar.getParent() != p0.getLayeredPane()) {
			p0.setJMenuBar(bar);
		}
	}

	public boolean isMaximizeAllowed() {
		return false;
	}

	public void refresh() {
		if (root != null) {
			root.revalidate();
			root.repaint();
		}
	}

	public void remove() {
		JRootPane r = root;
		root = null;
		if (r != null) {
			r.revalidate();
			r.repaint();
		}
	}

	public void setMaximizedState(boolean p0) {
		maximized = p0;
		refresh();
	}

	public boolean isMaximized() {
		return maximized;
	}
}
