package jcolumn;

import java.awt.Component;

import belvalio.UISettings;

/**
 * Paints the component background with the out-of-the-money color.
 */
class OutOfTheMoneyColor extends ColorCode {

	OutOfTheMoneyColor(final String label) {

		super(label, null);
	}

	@Override
	void applyTo(Component c, UISettings settings) {

		c.setBackground(settings.getOutOfTheMoneyColor());
	}
}
