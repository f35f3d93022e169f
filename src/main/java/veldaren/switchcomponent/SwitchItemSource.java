package veldaren.switchcomponent;

import jutils.ArString;

/**
 * The items a switch component shows and their selection, by key.
 */
public interface SwitchItemSource {

	ArString getSelection();

	void setSelection(ArString keys);

	void applySelection(ArString keys);

	void selectItem(String key);
}
