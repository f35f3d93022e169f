package veldaren.contract;

import javax.swing.JComboBox;

public class ComboLayout {

	public static Object withWidth(JComboBox p0, int p1) {
		return null;
	}
}
