package veldaren.text.lookup;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Selects the whole text of the lookup's text component when it gains focus.
 */
class FocusRefreshListener extends FocusAdapter {

	/**
	 * Kept so focusGained can select the text of this lookup's own component.
	 */
	final LookupBase lookup;

	FocusRefreshListener(LookupBase lookup) {
		this.lookup = lookup;
	}

	@Override
	public void focusGained(FocusEvent focusEvt) {
		// Selecting everything lets the next keystroke replace the whole text.
		lookup.selectAll();
	}
}
