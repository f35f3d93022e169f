package scanner.sidecar.vehicle;

import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * Paints only the button's text and icon: no background, no pressed or focus painting.
 */
class PlainTextButtonUI extends BasicButtonUI {

	PlainTextButtonUI(PlainTextButton button) {
	}

	@Override
	public void installDefaults(AbstractButton b) {
		super.installDefaults(b);
		b.setOpaque(false);
		b.setContentAreaFilled(false);
		b.setRolloverEnabled(true);
	}

	@Override
	public void update(Graphics g, JComponent c) {
		paint(g, c);
	}

	@Override
	protected void paintButtonPressed(Graphics g, AbstractButton b) {
	}

	@Override
	protected void paintFocus(Graphics g, AbstractButton b, Rectangle viewRect, Rectangle textRect, Rectangle iconRect) {
	}
}
