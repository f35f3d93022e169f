/*
 * Plain, non-focusable button with black text, drawn by PlainTextButtonUI and padded 5 on the
 * left, 1 below and 30 on the right.
 */
package scanner.sidecar.vehicle;

import java.awt.Color;

import javax.swing.JButton;
import javax.swing.border.EmptyBorder;

class PlainTextButton extends JButton {
	
	public PlainTextButton(final String text) {
		super();
		this.setUI(new PlainTextButtonUI(null));
		this.setBorder(new EmptyBorder(0, 5, 1, 30));
		this.setText(text);
		this.setFocusable(false);
		this.setForeground(Color.BLACK);
	}
}
