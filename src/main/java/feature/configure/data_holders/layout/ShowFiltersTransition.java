package feature.configure.data_holders.layout;

import javax.swing.JList;

/**
 * Shows the rows of the categories being opened.
 */
class ShowFiltersTransition extends Transition {
	final FilterItemList owner;

	ShowFiltersTransition(FilterItemList owner, JList list) {
		super(new JList[] { list });
		this.owner = owner;
	}
}
