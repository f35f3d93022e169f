package veldaren;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;

/**
 * Cell editor that picks an order's time in force from the list of codes; editable, it also
 * takes a typed code.
 */
public class TifChooser extends DefaultCellEditor {
	public static final String[] CODES = { "DAY", "GTC", "OPG", "IOC", "GTD", "FOK", "DTC" };

	public TifChooser(boolean editable) {
		super(new JComboBox<String>(CODES));
		((JComboBox) getComponent()).setEditable(editable);
		setClickCountToStart(2);
	}
}
