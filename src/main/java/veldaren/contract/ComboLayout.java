package veldaren.contract;

import java.awt.Component;
import javax.swing.JComboBox;

public class ComboLayout {

	/** The combo at the given width, its height kept. */
	public static Component withWidth(JComboBox p0, int p1) {
		p0.setPreferredSize(new java.awt.Dimension(p1, p0.getPreferredSize().height));
		return p0;
	}
}
