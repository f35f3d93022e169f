package feature.configure.data_holders.layout;

import javax.swing.JList;

/**
 * Hides the rows of the categories being closed.
 */
class HideFiltersTransition extends Transition {
	final FilterItemList owner;

	HideFiltersTransition(FilterItemList owner, JList list) {
		super(new JList[] { list });
		this.owner = owner;
	}
}
