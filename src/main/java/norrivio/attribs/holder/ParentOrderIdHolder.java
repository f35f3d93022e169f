/*
 * Exposes the id of an order's parent as a long attribute that is loaded but never written back,
 * and also keeps a parent reference price.
 */
package norrivio.attribs.holder;

import jclient.Order;

import trader.common.tag.Tags;

public class ParentOrderIdHolder extends LongHolder {
	public static ParentOrderIdHolder INSTANCE = new ParentOrderIdHolder();

	public ParentOrderIdHolder() {
		super( 6107, Tags.PARENT_ORDER_ID);
	}
	
	/**
	 * Starts at Double.MAX_VALUE until setParentReferencePrice is called.
	 */
	private double m_parentReferencePrice = Double.MAX_VALUE;

	public double getParentReferencePrice() {
		return this.m_parentReferencePrice;
	}
	
	public void setParentReferencePrice(double parentReferencePrice) {
		this.m_parentReferencePrice = parentReferencePrice;
	}
	
	public void loadFromOrder(Order order) {
		Order parent = order.getParent();
		// Orders without a parent load Long.MAX_VALUE instead of an id.
		long parentId = parent == null 
			? Long.MAX_VALUE
			: order.getParent().getOrderId();
		setLongValue( parentId);
	}
	
	public void applyToOrder(Order order) { 
	}
}
