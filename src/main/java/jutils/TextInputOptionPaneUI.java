package jutils;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.plaf.basic.BasicOptionPaneUI;

/**
 * This is used as the UI for an input JOptionPane.  It fills the
 * input field with the initial selection value and selects it.
 *
 */
public class TextInputOptionPaneUI extends BasicOptionPaneUI {

	/**
	 * The message must be an array whose second element is a JTextField, or the casts throw.
	 * Selecting the whole initial text lets typing replace it.
	 */
	protected Object getMessage() {
		Object[] msgs = (Object[])optionPane.getMessage();
		inputComponent = (JComponent)msgs[1];
		String initialValue = (String)optionPane.getInitialSelectionValue();
		if (initialValue != null) {
			JTextField text = (JTextField)inputComponent;
			text.setText(initialValue);
			text.setSelectionStart(0);
			text.setSelectionEnd(initialValue.length());
		}
		return msgs;
	}

	/**
	 * The palette is applied before the default update paints the background.
	 */
	public void update( Graphics g, JComponent c) {
		trader.common.Colors.applyPaletteIfNeeded( c);
		super.update( g, c);
	}
}
