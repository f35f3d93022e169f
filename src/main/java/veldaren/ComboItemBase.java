package veldaren;

import javax.swing.JComboBox;

public class ComboItemBase {

	public ComboItemBase() {
	}

	public ComboItemBase(JComboBox p0) {
	}

	protected String textFor(Object p0) {
		return null;
	}
}
