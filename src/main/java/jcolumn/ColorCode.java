/*
 * Picks and applies a background color for a component that shows an ErrorCodes value. applyColor
 * checks the codes, their colored flag and the session's shading setting, then asks colorFor for a
 * color. colorFor compares the underlying's trading-hours price, scaled by its multiplier, against
 * its price from PriceRules. The sign of that comparison and the option type choose one of two
 * shared ColorCode instances, which paint through the theme's UI settings.
 */
package jcolumn;

import java.awt.Component;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.record.KeepAlivePreference;
import belvalio.UISettings;
import jutils.Logger;
import trader.common.PriceRules;

public abstract class ColorCode {

	/**
	 * Returns true only when a color was painted. Null codes, uncolored codes, shading turned off,
	 * or an equal or unknown price comparison all leave the component untouched and give false.
	 * The shading check reads the session's settings, but painting uses the settings of the codes'
	 * theme.
	 */
	public static boolean applyColor(Component component, ErrorCodes ec, KeepAlivePreference keepAlivePreference) {

		ColorCode colorCode = null;
		boolean applied = false;

		if (!ErrorCodes.isNull(ec)) {

			if (ec.isColored()) {

				UISettings settings = ClientApplication.getInstance().getSession().getUiSettings();
				if (settings.isShadingEnabled()) {

					colorCode = colorFor(ec, keepAlivePreference);
					if (colorCode != null) {

						colorCode.applyTo(component, ec.getSettingsSource().getTheme().getUiSettings());
						applied = true;
					}
				}
			}
		}

		return applied;
	}

	abstract void applyTo(Component component, UISettings settings);

	// ----------------------------------------------------------------------

	@Override
	public String toString() {

		return "ColorCode [" + label + ']';
	}

	private ColorCode(String label) {

		this.label = label;
	}

	/**
	 * Subclasses use this constructor because the label-only one is private; the tag argument is
	 * not stored.
	 */
	ColorCode(String label, InTheMoneyColor tag) {

		this(label);
	}

	private static ColorCode colorFor(ErrorCodes ec, KeepAlivePreference keepAlivePreference) {

		ColorCode result;

		ErrorCodes underlying;
		// The assignment in the condition runs only when ec is not null, so underlying is always
		// set once the log branch is skipped.
		if (ErrorCodes.isNull(ec) || ErrorCodes.isNull(underlying = ec.getUnderlying())) {

			Logger.error("ec " + ec + " or underlying ec " + (ec == null ? "unknown" : ec.getId()) + "is null"
					+ " - should not happen");
			return null;
		}

		final double underlyingPrice = PriceRules.getPriceOf((jfix.PriceSource) underlying);
		final ErrorCodes theExisting = ec.getUnderlying();

		double leggedPrice = theExisting.getHours().hoursFor(keepAlivePreference).getPrice();
		// Double.MAX_VALUE marks a missing price, so it is left unscaled and later forces a zero
		// comparison.
		if (leggedPrice != Double.MAX_VALUE) {

			leggedPrice *= theExisting.getSpec().getMultiplier();
		}

		final int compare = (leggedPrice != Double.MAX_VALUE) && (underlyingPrice != Double.MAX_VALUE)
				? ec.getComparator().compare(leggedPrice, underlyingPrice) : 0;
		// For example, a positive comparison with option type '1' picks inTheMoney, and with any
		// other type picks outOfTheMoney; a zero comparison gives null and no color.
		if (compare > 0) {

			result = ec.getOptionType() == '1' ? inTheMoney : outOfTheMoney;

		} else if (compare < 0) {

			result = ec.getOptionType() == '1' ? outOfTheMoney : inTheMoney;

		} else {

			result = null;
		}

		return result;
	}

	// ----------------------------------------------------------------------

	private static final ColorCode inTheMoney = new InTheMoneyColor("in the money");
	private static final ColorCode outOfTheMoney = new OutOfTheMoneyColor("out of the money");

	private final String label;

}
