package jclient.record;

import jclient.MarketContext;
import jutils.ValueSink;

/** ValueSink for an integer state update. */
class IntSetter implements ValueSink
{
	/** Value to set. */
	final int value;

	/** Related records table. */
	final RecordTable owner;


	/**
	 * Constructs an instance with given options.
	 *
	 * @param owner related records table
	 * @param value to set
	 */
	IntSetter(RecordTable owner, int value)
	{
		this.owner = owner;
		this.value = value;
	}


	/**
	 * Applies update with the given context object.
	 *
	 * @param context to make update
	 */
	public void applyTo(MarketContext context)
	{
		// The value is fixed at construction, so one instance applies the same state to every
		// context it receives.
		context.setState(value);
	}


	/**
	 * Supplies object to update.
	 *
	 * @param object to update.
	 */
	public void accept(Object object)
	{
		// The object must be a MarketContext, or a ClassCastException is thrown.
		applyTo((MarketContext) object);
	}
}
