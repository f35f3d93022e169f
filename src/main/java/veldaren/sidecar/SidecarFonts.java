package veldaren.sidecar;

import java.awt.Font;

/**
 * The font of the side windows' rows.
 */
public class SidecarFonts {

	public static final Font FONT = SidecarWindow.FONT;
}
