package veldaren.plaf;

import javax.swing.plaf.metal.MetalTheme;

public class ThemeManager {

	public static Object currentPalette() {
		return null;
	}

	public static Object currentPaletteName() {
		return null;
	}

	public static MetalTheme themeFor(String p0) {
		return null;
	}
}
