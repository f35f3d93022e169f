/*
 * Links a text component to a set of selectable items. Subclasses supply the selection, the
 * elements and the item list. The base class builds on these to offer text-selection helpers and
 * membership checks. selectAll and selectFrom always select from a position to the end of the
 * current text.
 */
package veldaren.text.lookup;

import java.util.List;

import javax.swing.ListModel;
import javax.swing.text.JTextComponent;

import jutils.Logger;
import jutils.TextUtil;

/**
 * Base of a lookup that links a text component to a list of selectable items.
 */
public abstract class LookupBase {

	public abstract Object getSelected();

	public abstract void setSelected(Object selected);

	public abstract Object getElementAt2(int index);

	public abstract int getSize2();

	public abstract JTextComponent getTextComponent();

	public abstract List getItems();

	public String getText2() {
		return getTextComponent().getText();
	}

	/**
	 * Both membership checks rebuild the item list through getItems on every call, so each check
	 * costs a full copy of the model.
	 */
	public boolean isSelectionValid() {
		return Logger.contains(getItems().toArray(), getSelected());
	}

	public boolean containsItem(Object key) {
		return Logger.contains(getItems().toArray(), key);
	}

	public void selectAll() {
		selectFrom(0);
	}

	public void selectFrom(int pos) {
		// The position is clamped to the text length. With the text "apple" (length 5), pos 3
		// selects "le", while pos 9 becomes 5 and selects nothing, leaving the caret at the end.
		int item = TextUtil.toStringOrEmpty(getText2()).length();
		setSelection(Math.min(item, pos), item);
	}

	public void setSelection(int start, int end) {
		// The order matters: setCaretPosition sets both mark and dot at end, then
		// moveCaretPosition moves only the dot to start. Calling them the other way round would
		// leave no selection.
		getTextComponent().setCaretPosition(end);
		getTextComponent().moveCaretPosition(start);
	}

	/**
	 * Adds all elements of the model to the list and returns the list.
	 */
	private static List copyItems(List itemsCopy, ListModel model) {
		int c = LookupBase.flag;
		int i = 0;
		while (c != 0) {
			return itemsCopy;
		}

		// Elements are appended in index order from 0 to size minus 1, and the same list object
		// that was passed in is returned.
		int size = model.getSize();
		while (i < size) {
			if (c != 0) {
				return itemsCopy;
			}

			Object item = model.getElementAt(i);
			itemsCopy.add(item);
			++i;
		}
		return itemsCopy;
	}

	static List collectItems(List itemsCopy, ListModel model) {
		return copyItems(itemsCopy, model);
	}

	public static int flag;
}
