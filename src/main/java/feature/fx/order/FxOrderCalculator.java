/*
 * Keeps per-leg FX order states in step with an order: each order change recomputes both legs, and
 * putting one leg stores it together with its conversion to the opposite leg, then pushes the
 * primary leg's value back into the order. Quantities and amounts convert at the order's price.
 */
package feature.fx.order;

import feature.fx.cell.FxLeg;

import java.util.HashMap;

import jclient.Order;

import jutils.Logger;

/**
 * Encapsulates the calculation of FX amount versus quantity.
 * 
 * The cache is keyed by {@link FxLeg}.
 */
public class FxOrderCalculator
{
	private final Order orders;
	private final HashMap cache = new HashMap();
	private final double sentinel = Double.MAX_VALUE;
	
	public FxOrderState getCached(final FxLeg id)
	{
		return (FxOrderState)this.cache.get(id);
	}
	
	public FxOrderCalculator(final Order orders)
	{
		this.orders = orders;
		// The listener calls back through notifyChanged, which rebuilds the PRIMARY and SECONDARY
		// entries.
		orders.addListener(new OrderChangeHandler(this));
	}
	
	private void onOrderChanged()
	{
		this.refresh(FxLeg.PRIMARY);
		this.refresh(FxLeg.SECONDARY);
	}
	
	private void refresh(final FxLeg id)
	{
		// A cached state is updated from the order, and a missing one is created from it.
		FxOrderState order = this.getCached(id);
		if(order != null)
			order = order.update(this.orders, id);
		else
			order = FxOrderState.create(this.orders, id);
		this.cache.put(id, order);
	}
	
	public void put(final FxOrderState value, final FxLeg id)
	{
		this.cache.put(id, value);
		this.cache.put(id.opposite(), value.convertTo(id.opposite()));
		this.orders.apply(this.getCached(FxLeg.PRIMARY).getValue());
	}
	
	public int convertToQuantity(final FxLeg id, final int fx_amount)
	{
		if(id == FxLeg.PRIMARY)
			return fx_amount;
		// The primary leg is already a quantity; for the other leg a price equal to the MAX_VALUE
		// sentinel, a price Logger.isZero treats as zero, or a zero amount gives 0, otherwise 1000
		// at price 1.25 gives 800, truncated toward zero.
		final int quantity = 0;
		// no price known yet
		if(this.getPrice() == this.sentinel)
			return quantity;
		if(Logger.isZero(this.getPrice()))
			return quantity;
		if(fx_amount == 0)
			return quantity;
		return (int)(fx_amount / this.getPrice());
	}
	
	public int convertToAmount(final FxLeg id, final int quantity)
	{
		if(id == FxLeg.PRIMARY)
		{
			Logger.warn("method should not be called in this context");
			return quantity;
		}
		final int amount = 0;
		// no price known yet
		if(this.getPrice() == this.sentinel)
			return amount;
		if(Logger.isZero(this.getPrice()))
			return amount;
		if(quantity == 0)
			return amount;
		// For example, quantity 800 at price 1.25 gives 1000, with the int cast dropping any
		// fraction.
		return (int)(quantity * this.getPrice());
	}
	
	public double getPrice()
	{
		return this.orders.getPrice();
	}
	
	static void notifyChanged(final FxOrderCalculator calculator)
	{
		calculator.onOrderChanged();
	}
}
