package feature.fx.order;

import feature.fx.cell.FxLeg;

import jclient.Order;

import jutils.Logger;

/**
 * The size of one leg of an FX order at the order's price: a quantity for the primary leg, an
 * amount (quantity x price) for the secondary leg.
 */
public class FxOrderState
{
	private final FxLeg leg;
	private final int value;
	private final double price;
	
	FxOrderState(final FxLeg leg, final int value, final double price)
	{
		this.leg = leg;
		this.value = value;
		this.price = price;
	}
	
	public static FxOrderState create(final Order order, final FxLeg leg)
	{
		final FxOrderState primary = new FxOrderState(FxLeg.PRIMARY, (int)order.getQuantity(), order.getPrice());
		return (leg == FxLeg.PRIMARY) ? primary : primary.convertTo(FxLeg.SECONDARY);
	}
	
	public FxOrderState update(final Order order, final FxLeg leg)
	{
		final FxOrderState current = create(order, leg);
		return current.equals(this) ? this : current;
	}
	
	/**
	 * The same size seen from the other leg. With no usable price the converted size is 0.
	 */
	public FxOrderState convertTo(final FxLeg target)
	{
		if(target == this.leg)
			return this;
		int converted = 0;
		if(this.price != Double.MAX_VALUE && !Logger.isZero(this.price) && this.value != 0)
			converted = (target == FxLeg.SECONDARY) ? (int)(this.value * this.price) : (int)(this.value / this.price);
		return new FxOrderState(target, converted, this.price);
	}
	
	public FxLeg getLeg()
	{
		return this.leg;
	}
	
	public int getValue()
	{
		return this.value;
	}
	
	public double getPrice()
	{
		return this.price;
	}
	
	public boolean equals(final Object other)
	{
		if(!(other instanceof FxOrderState))
			return false;
		final FxOrderState state = (FxOrderState)other;
		return state.leg == this.leg && state.value == this.value && Double.compare(state.price, this.price) == 0;
	}
	
	public int hashCode()
	{
		return this.leg.hashCode() * 31 + this.value;
	}
	
	public String toString()
	{
		return this.leg + "=" + this.value + "@" + this.price;
	}
}
