package veldaren.plaf;

import java.awt.Color;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.plaf.metal.DefaultMetalTheme;
import javax.swing.plaf.metal.MetalTheme;
import javax.swing.plaf.metal.OceanTheme;

/**
 * The color palettes of the program, "light" and "dark", and the one in use. A palette gives the
 * panel, default, border and highlight colors that Colors applies to the windows.
 */
public class ThemeManager {

	public static final String LIGHT = "light";
	public static final String DARK = "dark";

	private static final Map<String, ThemeManager> PALETTES = new LinkedHashMap<String, ThemeManager>();
	private static volatile ThemeManager current;

	static {
		PALETTES.put(LIGHT, new ThemeManager(LIGHT, new Color(238, 238, 238), new Color(238, 238, 238), Color.gray, new Color(51, 153, 255)));
		PALETTES.put(DARK, new ThemeManager(DARK, new Color(43, 43, 43), new Color(60, 63, 65), new Color(90, 90, 90), new Color(255, 153, 0)));
		current = PALETTES.get(LIGHT);
	}

	private final String name;
	private final Color defaultBackground;
	private final Color panelBackground;
	private final Color borderColor;
	private final Color highlightColor;

	public ThemeManager(String name, Color defaultBackground, Color panelBackground, Color borderColor, Color highlightColor) {
		this.name = name;
		this.defaultBackground = defaultBackground;
		this.panelBackground = panelBackground;
		this.borderColor = borderColor;
		this.highlightColor = highlightColor;
	}

	public static ThemeManager currentPalette() {
		return current;
	}

	public static String currentPaletteName() {
		return current.name;
	}

	/** Makes the named palette the current one; an unknown name is refused. */
	public static void setPalette(String name) {
		ThemeManager p = PALETTES.get(name);
		if (p == null) {
			throw new IllegalArgumentException("no palette " + name);
		}
		current = p;
	}

	public static ThemeManager palette(String name) {
		return PALETTES.get(name);
	}

	public String getName() {
		return name;
	}

	public Color borderColor() {
		return borderColor;
	}

	public Color defaultBackground() {
		return defaultBackground;
	}

	public Color highlightColor() {
		return highlightColor;
	}

	public Color panelBackground() {
		return panelBackground;
	}

	/** The Metal theme of a look and feel name: the dark palette's for "dark", Ocean otherwise. */
	public static MetalTheme themeFor(String name) {
		return DARK.equals(name) ? new DefaultMetalTheme() : new OceanTheme();
	}
}
