/*
 * Adapts a JComboBox to LookupBase: the selection, indexed elements and item list all come from
 * the combo box or its model, while the text component is fixed when the lookup is built.
 */
package veldaren.text.lookup;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.text.JTextComponent;

/**
 * Lookup over the items of a JComboBox.
 */
public class ComboBoxLookup extends LookupBase {

	private final JComboBox comboBox;
	private final JTextComponent editor;

	/**
	 * Uses the combo box's editor component as text component.
	 */
	public ComboBoxLookup(JComboBox comboBox) {
		// The editor component is cast to JTextComponent, so this constructor throws
		// ClassCastException if the combo box's editor is not a text component.
		this((JTextComponent) comboBox.getEditor().getEditorComponent(), comboBox);
	}

	public ComboBoxLookup(JTextComponent editor, JComboBox comboBox) {
		this.editor = editor;
		this.comboBox = comboBox;
	}

	@Override
	public Object getSelected() {
		return comboBox.getSelectedItem();
	}

	@Override
	public void setSelected(Object selected) {
		comboBox.setSelectedItem(selected);
	}

	@Override
	public Object getElementAt2(int index) {
		return comboBox.getModel().getElementAt(index);
	}

	@Override
	public int getSize2() {
		return comboBox.getModel().getSize();
	}

	@Override
	public JTextComponent getTextComponent() {
		return editor;
	}

	@Override
	public List getItems() {
		// Each call fills a new ArrayList with the model's current elements, so later model
		// changes do not show up in a list already returned.
		List itemsCopy = new ArrayList();
		return LookupBase.collectItems(itemsCopy, comboBox.getModel());
	}

}
