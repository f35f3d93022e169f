package feature.configure.data_holders.layout;

import javax.swing.JList;

/**
 * Shows the rows of the groups being opened.
 */
class ShowColumnsTransition extends Transition {
	ShowColumnsTransition(JList list) {
		super(new JList[] { list });
	}
}
