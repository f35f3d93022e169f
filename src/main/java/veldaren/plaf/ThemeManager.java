package veldaren.plaf;

import java.awt.Color;
import javax.swing.plaf.metal.MetalTheme;

public class ThemeManager {

	public Color borderColor() {
		return null;
	}

	public static ThemeManager currentPalette() {
		return null;
	}

	public static String currentPaletteName() {
		return null;
	}

	public Color defaultBackground() {
		return null;
	}

	public Color highlightColor() {
		return null;
	}

	public Color panelBackground() {
		return null;
	}

	public static MetalTheme themeFor(String p0) {
		return null;
	}
}
