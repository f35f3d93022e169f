package veldaren.plaf;

import java.awt.Color;
import javax.swing.UIManager;

public class ThemeSupport {
	/** The look and feel paints its panels dark. */
	public static boolean isDarkTheme() {
		Color bg = UIManager.getColor("Panel.background");
		return bg != null && (bg.getRed() * 299 + bg.getGreen() * 587 + bg.getBlue() * 114) / 1000 < 128;
	}
}
