package veldaren.text.lookup;

import java.util.Iterator;
import java.util.List;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import veldaren.text.DelegatingDocument;
import jutils.Logger;
import jutils.TextUtil;

/**
 * Document that completes the typed text from the items of a lookup and keeps
 * the lookup's selection in step with the text.
 */
public class AutoCompleteDocument extends DelegatingDocument {

	final LookupBase lookup;
	/**
	 * True while applySelection runs, so that insertString and remove ignore edits made by
	 * setSelected instead of matching again.
	 */
	private boolean updating;

	public AutoCompleteDocument(LookupBase lookup, Document inner) {
		super(inner);
		this.lookup = lookup;

		Object initialSelection = lookup.getSelected();
		// When LookupBase.flag is nonzero, the initial text and selection are left untouched.
		if (LookupBase.flag != 0) {
			return;
		} else if (initialSelection != null) {

			// Set initial text
			replaceText(String.valueOf(initialSelection));
		}
		lookup.selectAll();
	}

	private void replaceText(String text) {
		try {
			// Calls super directly so the completion logic in this class's overrides does not run
			// on its own text change.
			super.remove(0, getLength());
			super.insertString(0, text, null);
		} catch (BadLocationException ex) {
			Logger.error(ex);
		}
	}

	private void applySelection(Object selectItem) {
		try {
			updating = true;
			lookup.setSelected(selectItem);
		} finally {
			// Reset in finally, so a throwing setSelected cannot leave later edits ignored.
			updating = false;
		}
	}

	@Override
	public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException {
		int c = LookupBase.flag;
		if (updating) {
			return;
		}
		String toInsert = str;
		if (c == 0) {
			// With flag zero, null or empty input is dropped before insertion.
			if (toInsert == null || toInsert.isEmpty()) {
				return;
			}
		}
		toInsert = TextUtil.toStringOrEmpty(str);

		// insert the string into the document
		super.insertString(offset, toInsert, attr);

		// complete the input text as best as possible
		String currentText = getText(0, getLength());
		Object currentMatch = findMatch(currentText);

		if (c == 0 && currentMatch == null) {

			// No selection
			applySelection(currentMatch);
			// No match: the typed text stays, and selecting from the end of the insertion leaves
			// the typed part unselected.
			replaceText(TextUtil.toStringOrEmpty(currentText));
			// Set caret position where swing expects it
			lookup.selectFrom(offset + toInsert.length());

		} else {

			applySelection(currentMatch);
			// With flag zero the text becomes the matched item, and the completed rest is
			// selected. For example, typing "ap" that matches "Apple" gives "Apple" with "ple"
			// selected.
			replaceText(TextUtil.toStringOrEmpty(c == 0 ? currentMatch : currentText));
			lookup.selectFrom(offset + toInsert.length());

		}

	}

	@Override
	public void remove(int offs, int len) throws BadLocationException {
		if (LookupBase.flag == 0) {
			if (updating) {
				return;
			}

			super.remove(offs, len);

			Object currentMatch = matchCurrentText();

			applySelection(currentMatch);
		}
		// Keep caret position where swing expects it to be
		lookup.getTextComponent().setCaretPosition(offs);
	}

	private Object matchCurrentText() throws BadLocationException {
		String currentText = getText(0, getLength());
		return findMatch(currentText);
	}

	private Object findMatch(String s) {

		int c = LookupBase.flag;
		Object currentSelection = lookup.getSelected();

		// first check the currently selected item.
		Object match = matchItem(s, currentSelection);
		// The current selection wins while it still matches, so typing does not jump to an earlier
		// item with the same prefix.
		if (c != 0) {
			return match;
		} else if (match != null) {
			return match;
		}
		// Next check remaining list items.
		match = matchList(s, lookup.getItems());

		return match;
	}

	/**
	 * Returns the item if its text starts with s, ignoring case, else null.
	 */
	private Object matchItem(String s, Object item) {
		int c = LookupBase.flag;
		Object match = null;
		if (c == 0 && item == null) {
			return null;
		}
		String item1 = String.valueOf(item).toLowerCase();
		if (c != 0) {
			return item1;
		} else if (item1.startsWith(s.toLowerCase())) {
			match = item;
		}
		return match;
	}

	private Object matchList(String s, List items) {
		int c = LookupBase.flag;

		Object match = null;
		if ((c == 0) && (items == null)) {
			return match;
		}
		// With flag zero, returns the first item in list order whose text starts with s, or null
		// if none does.
		for (Iterator i = items.iterator(); i.hasNext();) {
			if (c != 0) {
				return match;
			}
			if (match != null) {
				break;
			}
			Object item = i.next();
			match = matchItem(s, item);
		}
		return match;
	}
}
