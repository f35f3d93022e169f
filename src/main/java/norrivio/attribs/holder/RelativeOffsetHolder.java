/*
 * Holds an order's relative offset as a price and applies only when the order's current type
 * supports one. Parsing and formatting first narrow the market rules to the order's type.
 * applyString parses the offset and validates it against the contract without storing it.
 */
package norrivio.attribs.holder;

import norrivio.Attributes;

import java.awt.Component;

import jclient.Order;

import jibtypes.AttributeContext;
import jibtypes.OrderState;

import jmarketrules.MarketRules;

import jutils.Logger;

import trader.common.PriceException;
import trader.common.tag.ColumnTag;
import trader.common.tag.Tags;

/** Holds the relative offset of an order. */

public class RelativeOffsetHolder extends PriceHolder {
	public static final HolderAttribute INSTANCE = new RelativeOffsetHolder();

	@Override
	public boolean isOffsetRelative() {
		return true;
	}

	@Override
	public ColumnTag getOffsetTag() {
		return Tags.OFFSET_TYPE;
	}

	public RelativeOffsetHolder() {
		super(99, Tags.RELATIVE_OFFSET);
		setAlternateTag( 3230);
	}

	public void loadFromOrder(Order order) {
		setDoubleValue( order.getRelativeOffset() );
	}

	public void applyToOrder(Order order) {
		order.setRelativeOffset( getDoubleValue() );
	}

	@Override
	public boolean isApplicable(Order order, Attributes attributes, AttributeContext context) {
		return HolderUtil.describeCurrentType( order, attributes)
			.supportsRelativeOffset();
	}

	@Override
	public String formatPrice(MarketRules mr, Order order) {
		return super.formatPrice( resolveRules( mr, order), order);
	}

	@Override
	public boolean parseValue(String price, MarketRules mr, Order order) throws PriceException {
		// Text with no content stores Double.MAX_VALUE without parsing, and the parse reports
		// success either way.
		setDoubleValue( Logger.hasText(price)
			? parsePriceWithRules( price, mr, order)
			: Double.MAX_VALUE);
		return true;
	}

	@Override
	public void applyString(String offsetString, Order order, OrderState type) throws PriceException {
		// Blank input is ignored. This method only checks the offset and never stores it.
		if (Logger.isBlank(offsetString)) {
			return;
		}
		MarketRules mr = order.getMarketRules();
		double offset = parsePriceWithRules( offsetString, mr, order);
		// Validation runs only for a set offset and only when the order has market rules. It uses
		// rules for the type passed in, not the order's current type.
		if ( !Logger.isUnset( offset) ) {
			if (mr == null) {
				return;
			}
			mr = mr.forType( MarketRules.typeKey( type) );
			mr.validateForContract( offset, order.getContract(), (Component) null);
		}
	}

	@Override
	protected double parsePriceWithRules(String priceString, MarketRules mr, Order order)
			throws PriceException {
		return super.parsePriceWithRules( priceString, resolveRules( mr, order), order);
	}
	
	/**
	 * Rules are narrowed to the order's current type only when both the order and the rules exist;
	 * otherwise the given rules are returned unchanged.
	 */
	private MarketRules resolveRules(MarketRules mr, Order order) {
		return order != null && mr != null
			? mr.forType( MarketRules.typeKey( order.getOrderType() ) )
			: mr;
	}
}
