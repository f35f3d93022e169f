package veldaren.switchcomponent;

import jutils.ArString;

/**
 * A switch item list of which one item at most is selected: selecting an item drops the others.
 */
public class SingleSwitchItemList extends SwitchItemList {

	@Override
	public void selectItem(String key) {
		setSelection(new ArString(key));
	}

	@Override
	void toggle(SwitchItem item) {
		if (!item.isSelected()) selectItem(item.getKey());
	}

	@Override
	public void setSelection(ArString keys) {
		super.setSelection(keys == null || keys.size() <= 1 ? keys : new ArString(keys.get(0)));
	}
}
