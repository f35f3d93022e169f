/*
 * Base for price attributes: it formats the held double with market rules and parses text into a
 * price through those rules. The result is written back to the order only after a parse that
 * succeeds and leaves the holder valid. A NumberFormatException from the rules becomes a
 * PriceException carrying the invalid-price message.
 */
package norrivio.attribs.holder;

import java.awt.Component;

import jclient.Order;

import jibtypes.OrderType$OrderPriceType;
import jibtypes.TagTypes;

import jmarketrules.MarketRules;

import jutils.Logger;

import trader.common.PriceException;
import trader.common.tag.ColumnTag;
import trader.common.tag.Tags;

/** Base for attributes holding a price. */

public abstract class PriceHolder extends DoubleHolder {
	public PriceHolder(int tagID, ColumnTag tag) {
		this( tagID, tag, TagTypes.DEFAULT );
	}

	public PriceHolder(int tagID, ColumnTag tag, String type) {
		super(tagID, tag, type);
	}
	
	@Override
	public String formatPrice(MarketRules mr, Order order) {
		// With no order, plain formatting is used; combo orders use raw formatting, and other
		// orders format against their contract.
		return order == null
			? mr.format( getDoubleValue() )
			: order.isCombo()
				? mr.formatRaw( getDoubleValue() )
				: mr.format( getDoubleValue(), order.getContract() );
	}

	public boolean parsePrice(String priceString, Order order) {
		// Blank text fails before parsing. Beyond that, the order must be non-null because its
		// market rules are read.
		if ( Logger.isBlank(priceString) ) {
			return false;
		}
		boolean valid;
		try {
			boolean parseSuccess = parseValue( priceString, order.getMarketRules(), order );
			boolean invalidCode = parseSuccess
				&& isInvalid();
			// Valid means the parse succeeded and the holder is not flagged invalid afterwards. A
			// thrown PriceException also counts as invalid, so only valid values are applied.
			valid = !(!parseSuccess
				|| invalidCode);
		} catch (PriceException pe) {
			valid = false;
		}
		if (valid) {
			applyToOrder( order);
		}
		return valid;
	}
	
	/** Parses a price string with the order's market rules. */
	protected double parsePriceValue(String priceString, Order order) throws PriceException {
		return parsePriceWithRules( priceString, order.getMarketRules(), order);
	}
	
	protected double parsePriceWithRules(String priceString, MarketRules mr, Order order)
			throws PriceException {
		try {
			return mr.parse( 
					priceString,
					order.getContract(),
					true,
					order == null
					? false
					: order.isCombo() );
		} catch (NumberFormatException nfe) {
			throw new PriceException( Tags.INVALID_PRICE.format( new String[] { priceString } ) );
		}
	}

	protected void applyPrice(String priceString, Order order, double price) throws PriceException {
		MarketRules mr = order.getMarketRules();
		try {
			// The order's price type is set only when validation passes. On rejection, the text is
			// parsed again before the exception is rethrown.
			mr.validate( price, (Component) null);
			order.setPriceType( OrderType$OrderPriceType.byTag( getTag() ) );
		} catch (PriceException e) {
			parseValue( priceString, mr, order);
			throw e;
		}
	}

}
