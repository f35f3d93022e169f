package feature.configure.data_holders.layout;

import javax.swing.JList;

/**
 * Slides the rows of the groups being opened or closed.
 */
class ColumnSlideTransition extends Transition {
	ColumnSlideTransition(JList list) {
		super(new JList[] { list });
	}
}
