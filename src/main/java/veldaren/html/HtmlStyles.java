package veldaren.html;

import java.awt.Color;

/**
 * Style sheet rules of the program's html panes.
 */
public class HtmlStyles {

	public static String linkRule(Color color) {
		if (color == null) color = Color.BLUE;
		return "a { color: #" + String.format("%06x", color.getRGB() & 0xFFFFFF) + "; }";
	}
}
