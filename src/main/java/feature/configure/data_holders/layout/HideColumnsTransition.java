package feature.configure.data_holders.layout;

import javax.swing.JList;

/**
 * Hides the rows of the groups being closed, in the column list and the list of chosen columns.
 */
class HideColumnsTransition extends Transition {
	HideColumnsTransition(JList list, JList targetList) {
		super(new JList[] { list, targetList });
	}
}
