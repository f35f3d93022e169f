package veldaren.plaf;

/**
 * The border styles the settings pages use.
 */
public class BorderStyles {

	/** A titled group of a settings page. */
	public static final BorderStyle TITLED = BorderStyle.STANDARD;

	private BorderStyles() {
	}
}
