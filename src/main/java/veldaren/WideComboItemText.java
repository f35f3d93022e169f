/*
 * ComboItemBase whose text for each value comes from textOf on the WideComboBox held by the given
 * UI.
 */
package veldaren;

import javax.swing.JComboBox;

class WideComboItemText extends ComboItemBase {

	WideComboItemText(WideComboBox$WideComboUI ui, JComboBox comboBox) {
		super(comboBox);
		this.ui = ui;
	}
	
	@Override
	protected String textFor(Object value) {
		WideComboBox wcb = ((WideComboBox$WideComboUI)ui).wideComboBox;
		return wcb.textOf(value);
	}
	
	final WideComboBox$WideComboUI ui;
}
