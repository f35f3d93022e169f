package belvalio;

import java.awt.Color;

/**
 * The look of the quote rows: whether option rows are shaded by moneyness, and the shades.
 */
public class UISettings {
	private boolean shadingEnabled = true;
	private Color inTheMoneyColor = new Color(255, 255, 204);
	private Color outOfTheMoneyColor = Color.white;

	public boolean isShadingEnabled() {
		return shadingEnabled;
	}

	public void setShadingEnabled(boolean shadingEnabled) {
		this.shadingEnabled = shadingEnabled;
	}

	public Color getInTheMoneyColor() {
		return inTheMoneyColor;
	}

	public Color getOutOfTheMoneyColor() {
		return outOfTheMoneyColor;
	}
}
