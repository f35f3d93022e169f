package trader.rebalance.menu;

import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;

/**
 * The fonts of the rebalance and price tables: scaled to the screen resolution, never below a
 * readable size.
 */
public class QuoteMatrixConfig {

	private static final float MIN_SIZE = 9f;

	/** The font scaled from 96 dots per inch to the screen's resolution. */
	public static Font scaleFont(Font font) {
		if (font == null || GraphicsEnvironment.isHeadless()) {
			return font;
		}
		float factor = Toolkit.getDefaultToolkit().getScreenResolution() / 96f;
		return factor > 1f ? font.deriveFont(font.getSize2D() * factor) : font;
	}

	/** The font, grown to the smallest readable size when it is smaller. */
	public static Font adjustFont(Font font) {
		if (font == null || font.getSize2D() >= MIN_SIZE) {
			return font;
		}
		return font.deriveFont(MIN_SIZE);
	}
}
