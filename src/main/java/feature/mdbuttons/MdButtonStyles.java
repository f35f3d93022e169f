package feature.mdbuttons;

import java.awt.Insets;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.plaf.ButtonUI;
import javax.swing.plaf.basic.BasicButtonUI;

import feature.lineup.LineupColors;

/**
 * Compact button look used on the deep lineup background.
 */
public class MdButtonStyles {

	public static final ButtonUI DEEP_UI = new BasicButtonUI();

	public static void apply(AbstractButton button) {
		button.setBackground(LineupColors.BACKGROUND);
		button.setBorder(BorderFactory.createEmptyBorder(1, 4, 1, 4));
		button.setMargin(new Insets(0, 2, 0, 2));
		button.setFocusPainted(false);
	}
}
