/*
 * Tab item whose text, built once in the constructor, states how many items it covers; its labels
 * for all, none and other come from fixed tags.
 */
package veldaren;

import static trader.common.tag.JTSTag.ALL;
import static trader.common.tag.JTSTag.ITEM_PAIR;
import static trader.common.tag.JTSTag.NONE;
import static trader.common.tag.JTSTag.OTHER;
import static trader.common.tag.JTSTag.PLURAL_COUNT;
import static trader.common.tag.JTSTag.SINGLE_COUNT;

import java.util.List;

/**
 * A tab item whose text shows how many items it stands for.
 */

class TabCountLabel extends TabItemBase {

	private final String label;
	private final boolean selected;
	/**
	 * Stored as given; getItems returns this same list.
	 */
	private final List items;
	final TabOwner owner;

	@Override
	String getText() {
		return label;
	}

	@Override
	String getAllLabel() {
		return ALL.text();
	}

	@Override
	String getNoneLabel() {
		return NONE.text();
	}

	@Override
	boolean isCounted() {
		return true;
	}

	@Override
	boolean isSelected() {
		return selected;
	}

	@Override
	List getItems() {
		return items;
	}

	@Override
	String getOtherLabel() {
		return OTHER.text();
	}

	private TabCountLabel(TabOwner owner, String plural, int count,
			int selectedCount, String singular, boolean selected, List items) {
		super(owner, null);

		this.owner = owner;
		this.items = items;

		this.selected = selected;

		final String label;
		if (BaseDialog.controlFlag == 0) {
			// A count of 1 gives ITEM_PAIR(plural, singular); otherwise a selectedCount of 1 gives
			// SINGLE_COUNT(count, singular), so 5 and 1 give SINGLE_COUNT("5", singular), and any
			// other pair gives PLURAL_COUNT(count, selectedCount).
			if (count == 1)
				label = ITEM_PAIR.format(new String[] { plural, singular });
			else {
				if (selectedCount == 1)
					label = SINGLE_COUNT.format(new String[] { String.valueOf(count), singular });
				else
					label = PLURAL_COUNT.format(new String[] { String.valueOf(count),
							String.valueOf(selectedCount) });
			}
		} else {
			// With a non-zero controlFlag, a count of 1 uses SINGLE_COUNT instead of ITEM_PAIR.
			if (count == 1)
				label = SINGLE_COUNT.format(new String[] { String.valueOf(count), singular });
			else
				label = PLURAL_COUNT.format(new String[] { String.valueOf(count),
						String.valueOf(selectedCount) });
		}

		this.label = label;
	}
}
