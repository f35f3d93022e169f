package veldaren.plaf;

import java.awt.Color;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JRootPane;
import javax.swing.plaf.RootPaneUI;

public class FrameRootPaneUI extends RootPaneUI {
	private JRootPane root;

	public void installUI(JComponent c) {
		root = (JRootPane) c;
	}

	public void uninstallUI(JComponent c) {
		root = null;
	}

	/** The colour of the frame's edge. */
	public <R> R setFrameColor(Color a0) {
		if (root != null) {
			root.setBorder(BorderFactory.createLineBorder(a0));
			root.repaint();
		}
		return null;
	}
}
