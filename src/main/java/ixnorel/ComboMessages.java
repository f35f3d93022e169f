package ixnorel;

/**
 * Texts of the combo leg checks.
 */
final class ComboMessages {
	static final String LEG_PRICE_NOT_ALLOWED = "Leg prices are not allowed for this order";
	static final String LEG_PRICE_MISSING = "A price is required on every leg when the first leg has one";
	static final String SHORT_SALE_REQUIRES_CLEARING = "Short sale fields need a clearing account";
	static final String SHORT_SALE_EXEMPT_INVALID = "Short sale exempt leg is invalid";
	static final String SHORT_SALE_INVALID = "Short sale leg is invalid";
	static final String SHORT_SALE_SLOT_INVALID = "Invalid short sale slot";
	static final String DESIGNATED_LOCATION_NOT_ALLOWED = "Designated location is not allowed for slot 1";
	static final String DESIGNATED_LOCATION_REQUIRED = "Designated location is required for slot 2";
	static final String SHORT_SALE_NOT_ALLOWED = "Short sale exempt is not allowed for this order";
	static final String COMBO_PRICE_WITH_LEG_PRICES = "A combo price is not allowed with leg prices";
	static final String RATIOS_NOT_COPRIME = "The leg ratios must have no common divisor";

	private ComboMessages() {
	}
}
