package jutils;

import javax.swing.Icon;
import javax.swing.UIManager;

/**
 * The look and feel's message icons by JOptionPane message type.
 */
public class Icons {

	/**
	 * 0 error, 1 information, 2 warning, 3 question (JOptionPane's message types); any other type
	 * gives the information icon.
	 */
	public static Icon getIcon(int messageType) {
		switch (messageType) {
		case 0:
			return UIManager.getIcon("OptionPane.errorIcon");
		case 2:
			return UIManager.getIcon("OptionPane.warningIcon");
		case 3:
			return UIManager.getIcon("OptionPane.questionIcon");
		default:
			return UIManager.getIcon("OptionPane.informationIcon");
		}
	}
}
