package feature.lineup;

import java.awt.Color;

/**
 * Backgrounds of the lineup panels. Panels compare a background they are given with these by
 * identity to switch to the matching style.
 */
public class LineupColors {

	public static final Color BACKGROUND = new Color(0x2B, 0x2F, 0x36);

	public static final Color DEEP_BG = new Color(0x1C, 0x1F, 0x24);
}
