package veldaren.plaf;

import java.awt.BorderLayout;

import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JRootPane;

/**
 * The blade of a docked frame: the strip of its title that carries the frame's menu bar, at its
 * right, so the title drawn under it stays readable.
 */
public class BladePanel extends JPanel {

	private JRootPane rootPane;

	public BladePanel() {
		super(new BorderLayout());
		setOpaque(false);
	}

	public void clear() {
		removeAll();
		rootPane = null;
		revalidate();
		repaint();
	}

	public void setMenuBar(JMenuBar p0) {
		if (p0 != null) {
			add(p0, BorderLayout.EAST);
			revalidate();
			repaint();
		}
	}

	/** The root pane of the frame the blade stands in. */
	public void setRootPane(JRootPane p0) {
		rootPane = p0;
	}

	public JRootPane getBladeRootPane() {
		return rootPane;
	}
}
