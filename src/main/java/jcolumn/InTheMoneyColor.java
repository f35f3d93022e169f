/*
 * ColorCode that sets a component's background to the in-the-money color of the given UI settings.
 */
package jcolumn;

import java.awt.Component;

import belvalio.UISettings;

class InTheMoneyColor extends ColorCode {

	InTheMoneyColor(final String label) {

		super(label, null);
	}

	@Override
	void applyTo(Component c, UISettings settings) {

		c.setBackground(settings.getInTheMoneyColor());
	}
}
