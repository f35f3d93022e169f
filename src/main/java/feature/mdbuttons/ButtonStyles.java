package feature.mdbuttons;

import java.awt.Color;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.plaf.ButtonUI;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * Flat button look used on the lineup background.
 */
public class ButtonStyles {

	public static final ButtonUI BUTTON_UI = new BasicButtonUI();

	public static void apply(AbstractButton button) {
		button.setBorder(BorderFactory.createLineBorder(Color.GRAY));
		button.setFocusPainted(false);
		button.setContentAreaFilled(true);
		button.setOpaque(true);
	}
}
