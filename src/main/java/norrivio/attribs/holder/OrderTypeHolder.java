/*
 * Manages the order-type attribute: it loads the type from an order, offers the types the order
 * permits, and can change a draft's type on its own. Both automatic paths act only on modifiable
 * drafts whose fix state is N. The forced path switches HKFE orders with type code 56 to FORCED
 * and posts a notice unless warnings are suppressed. The fallback path moves a disallowed type to
 * LMT, else MKT. The typed-attribute methods cast values to OrderState and delegate to the
 * type-specific ones.
 */
package norrivio.attribs.holder;

import norrivio.Attributes;

import jclient.ClientApplication;
import jclient.Order;

import jfix.FixOrderState;

import jibtypes.ApplyColumnsTask;
import jibtypes.AttributeContext;
import jibtypes.OrderState;
import jibtypes.TagTypes;

import jutils.Logger;

import trader.common.tag.Tags;

/** Holds the order type info. */

public class OrderTypeHolder extends AbstractOrderTypeHolder implements norrivio.TypedAttribute {
	public static final OrderTypeHolder INSTANCE = new OrderTypeHolder();

	public OrderTypeHolder() {
		super( 40, Tags.ORDER_TYPE, TagTypes.DEFAULT );
	}

	public void loadFromOrder(Order order) {
		setOrderTypeValue( order.getOrderType() );
	}

	public void applyToOrder(Order order) {
		// The holder's default type is written only when the order accepts its description;
		// otherwise the order keeps its current type.
		if (order.acceptsType( HolderUtil.describeType( order, getDefaultValue() ) ) ) {
			order.setOrderType( getDefaultValue() );
		}
	}

	@Override
	public boolean isEditable(Order order, Attributes attributes, AttributeContext attributeContext) {
		ApplyColumnsTask allowedOrderTypes = OrderState.allowedTypes( order, attributes);
		// A null allowed list or a single allowed type leaves nothing to choose, so the field is
		// not editable.
		return order.isModifiable()
			&& allowedOrderTypes != null
			&& allowedOrderTypes.size() > 1;
	}
	
	/** 
	 * Returns true if the order's type is among its allowed types. 
	 */
	public boolean isAllowedType(Order order) {
		ApplyColumnsTask types = OrderState.allowedTypes( order, order.getAttributes() );
		return types != null
			&& types.contains( order.getOrderType() );
	}
	
	@Override
	public void adjustForcedOrderType(Order order, Attributes attributes) {
		// Orders in any fix state other than N, and orders that are not modifiable drafts, are
		// left untouched.
		if (order.getFixState() != FixOrderState.N) {
			return;
		}
		if ( !order.isDraft()
				|| !order.isModifiable() ) {
			return;
		}
		OrderState forcedOrderType = computeOrderType( order, attributes);
		if ( forcedOrderType == OrderState.NONE) {
			return;
		}
		// Skipping an unchanged type avoids a redundant set, log line and notice.
		if ( order.getOrderType() == forcedOrderType) {
			return;
		}
		order.setOrderType( forcedOrderType );
		Logger.log( "Auto-adjusing forced order type:"
				+ forcedOrderType + " for:" + order );
		
		if ( !getApp().isWarningSuppressed() ) {
			getApp().post( new ForcedTypeNotice(this, forcedOrderType) );
		}
	}

	public static OrderState computeOrderType(Order order, Attributes attributes) {
		String tif = HolderUtil.getExchange( order, attributes);
		char exchangeType = HolderUtil.getTypeCode( order, attributes);
		// The allowed types come from the order's own attributes, while the exchange and type code
		// come from the attributes argument.
		ApplyColumnsTask allowedOrderTypes = OrderState.allowedTypes( order, order.getAttributes() );
		// Example: exchange "HKFE" with type code 56 and FORCED in the allowed list gives FORCED.
		// Any other exchange returns NONE before the type code is checked.
		boolean isHkfe = isHkfe( tif);
		if ( !isHkfe) {
			return OrderState.NONE;
		}
		
		if ( exchangeType == 56) {
			boolean hasForced =  allowedOrderTypes.contains( OrderState.FORCED );
			if (hasForced) {
				return OrderState.FORCED;
			}
		}
		return OrderState.NONE;
	}

	public static boolean isHkfe(String tif) {
		return "HKFE".equals( tif);
	}

	public static void autoAdjustQuietly(Order order) {
		autoAdjustTypeImpl( order, true);
	}

	private static void autoAdjustTypeImpl(Order order, boolean quiet) {
		if (order.getFixState() != FixOrderState.N) {
			return;
		}
		if ( !order.isDraft()
				|| !order.isModifiable() ) {
			return;
		}
		// In quiet mode with checked size rules, the quantity validator runs first with a callback
		// for this order, and the type is not changed in this call.
		if (order.getSizeRules().isChecked() && quiet) {
			// let the quantity be validated first
			String q = order.getQuantityText();		
			getApp().getQuantityValidator().validate( order, q, new QuantityCheckCallback(order) );
			return;
		}
		
		// get current order type
		OrderState oldOrderType = order.getOrderType();
		
		ApplyColumnsTask types = OrderState.allowedTypes( order, order.getAttributes() );
		// A null allowed list imposes no limit, so the type stays. Example: allowed {LMT, STP}
		// with current MKT becomes LMT, and allowed {MKT} alone gives MKT. If neither LMT nor MKT
		// is allowed, the type is unchanged.
		if ( types != null && !types.contains( oldOrderType) ) {
			// fall back to LMT, else to MKT
			if ( types.contains( OrderState.LMT ) ) {
				Logger.log( "Auto-adjusing order type " + oldOrderType + " to LMT for:" + order );
				order.setOrderType( OrderState.LMT);
				return;
			}
			if ( types.contains( OrderState.MKT ) ) {
				Logger.log( "Auto-adjusing order type " + oldOrderType + " to MKT for:" + order );
				order.setOrderType( OrderState.MKT);
			}
		}
	}
	
	public OrderState[] getAllowedTypes(Order order, Attributes attributes, AttributeContext attributeContext) {
		ApplyColumnsTask types = OrderState.allowedTypes( order, order.getAttributes() );
		// With no allowed list, the only choice offered is the order's current type.
		if (types == null) {
			return new OrderState[] { order.getOrderType() };
		}
		return (OrderState[])types.toArray( new OrderState[ types.size() ] );
	}

	public OrderState getDefaultType() {
		return getDefaultValue();
	}
	
	public void setOrderType(OrderState orderType) {
		setOrderTypeValue( orderType);
	}

	public String getTypeName(OrderState type) {
		return type != null
			? type.getName()
			: OrderState.NONE.getName();
	}
	
	public boolean isValidType(OrderState type) {
		// A null type counts as valid; other types defer to OrderState.isValid.
		return type == null
			? true
			: OrderState.isValid( type );
	}

	public Class getValueType() {
		return OrderState.class;
	}
	
	public boolean isValidValue(Object value) {
		return isValidType( (OrderState)value);
	}
	
	public String getValueName(Object value) {
		return getTypeName( (OrderState)value);
	}
	
	public void setValue(Object value) {
		setOrderType( (OrderState)value);
	}
	
	public Object getDefault() {
		return getDefaultType();
	}
	
	public Object[] getAllowedValues(Order order, Attributes attributes, AttributeContext attributeContext) {
		return getAllowedTypes( order, attributes, attributeContext);
	}

	static ClientApplication getClientApp() {
		return getApp();
	}

	static ClientApplication getCurrentApp() {
		return getApp();
	}

	static void autoAdjustType(Order order, boolean quiet) {
		autoAdjustTypeImpl( order, quiet);
	}

	static ClientApplication getSharedApp() {
		return getApp();
	}
}
