package veldaren;

import javax.swing.JLabel;

/**
 * Plain labels of the program's panels.
 */
public class LabelFactory {

	public static JLabel create(String text) {
		return new JtsLabel(text);
	}
}
