package veldaren.plaf;

import java.awt.Color;
import javax.swing.plaf.metal.MetalTheme;

public class ThemeManager {

	public Object borderColor() {
		return null;
	}

	public static ThemeManager currentPalette() {
		return null;
	}

	public static Object currentPaletteName() {
		return null;
	}

	public Object defaultBackground() {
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
