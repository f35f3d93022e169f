package veldaren.contract;

import java.awt.Component;
import javax.swing.JComboBox;

public class ComboLayout {

	public static Component withWidth(JComboBox p0, int p1) {
		return null;
	}
}
