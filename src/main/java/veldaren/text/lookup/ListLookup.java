/*
 * Adapts a JList to LookupBase: the selection and elements are read from the list and its model,
 * and the text component is the one passed in.
 */
package veldaren.text.lookup;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JList;
import javax.swing.text.JTextComponent;

/**
 * Lookup over the items of a JList.
 */
public class ListLookup extends LookupBase {

	private final JList list;
	private final JTextComponent editor;

	public ListLookup(JTextComponent editor, JList list) {
		this.editor = editor;
		this.list = list;
	}

	@Override
	public Object getSelected() {
		return list.getSelectedValue();
	}

	@Override
	public void setSelected(Object selected) {
		// A null selection clears the list's selection explicitly, so a text with no matching item
		// leaves no row selected; the value is still passed on to setSelectedValue afterwards.
		if (selected == null) {
			list.clearSelection();
		}
		list.setSelectedValue(selected, true);
	}

	@Override
	public Object getElementAt2(int index) {
		return list.getModel().getElementAt(index);
	}

	@Override
	public int getSize2() {
		return list.getModel().getSize();
	}

	@Override
	public JTextComponent getTextComponent() {
		return editor;
	}

	@Override
	public List getItems() {
		List itemsCopy = new ArrayList();
		return LookupBase.collectItems(itemsCopy, list.getModel());

	}
}
