package veldaren.plaf.light;

import java.awt.Color;

/**
 * The colors of the light look.
 */
public class LightPalette {

	public Color getBackground() {
		return new Color(0xF2, 0xF2, 0xF2);
	}
}
