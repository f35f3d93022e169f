package trader.common;

import java.awt.Dimension;

import javax.swing.JComponent;

/**
 * An empty component of a fixed width and height that keeps space in a layout.
 */
public class Spacer extends JComponent {

	public Spacer(int size) {
		Dimension d = new Dimension(size, size);
		setPreferredSize(d);
		setMinimumSize(d);
		setMaximumSize(d);
	}
}
