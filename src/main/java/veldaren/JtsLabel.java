package veldaren;

import javax.swing.JLabel;

/**
 * The program's label.
 */
public class JtsLabel extends JLabel {

	public JtsLabel() {
		super();
	}

	public JtsLabel(String text) {
		super(text);
	}
}
