/*
 * Filled button with white text on the theme's sidecar action colour. It is drawn by the primary
 * button UI, with client properties for custom colour, no focus effect or outline, and an arc of
 * 6.
 */
package scanner.sidecar.vehicle;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.UIManager;

import veldaren.ButtonWithSubMenu;

public class PrimaryActionButton extends JButton {

	public PrimaryActionButton(String text) {
		this(text, null);
	}
	
	public PrimaryActionButton(String text, ActionListener listener) {
		super(text);
		setBackground(UIManager.getColor("SidecarActionButton.background"));
		setForeground(Color.WHITE);
		putClientProperty("CUSTOM_COLOR_KEY", true);
		putClientProperty("SUPPRESS_FOCUS_EFFECT", true);
		putClientProperty("Button.suppressButtonOutline", true);
		putClientProperty("BUTTON_ARC_LENGTH", 6);
		setUI(new ButtonWithSubMenu.PrimaryButtonUI());
		if (listener != null) addActionListener(listener);
	}
	
	/**
	 * Scales the current preferred size by 1.1 and truncates, so 100 by 25 becomes 110 by 27. Each
	 * call builds on the last.
	 */
	public void enlarge() {
		Dimension size = getPreferredSize();
		setPreferredSize(new Dimension((int) (size.width * 1.1), (int) (size.height * 1.1)));
	}
}
