package feature.configure.data_holders.layout;

import javax.swing.JList;

/**
 * Slides the rows of the categories being opened or closed.
 */
class FilterSlideTransition extends Transition {
	final FilterItemList owner;

	FilterSlideTransition(FilterItemList owner, JList list) {
		super(new JList[] { list });
		this.owner = owner;
	}
}
