package veldaren.switchcomponent;

import jutils.ArString;

/**
 * Hears the selection changes of a switch item list; a listener overrides either form.
 */
public class SwitchListenerAdapter implements SwitchCallback {

	public void selectionChanged(ArString oldSelection, ArString newSelection) {
		onSelectionChanged(oldSelection, newSelection);
	}

	public void onSelectionChanged(ArString oldSelection, ArString newSelection) {
	}
}
