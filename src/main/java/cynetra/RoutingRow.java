package cynetra;

import jfix.RouteOption;

/**
 * A route of the routing table and whether it is displayed.
 */
class RoutingRow
{
	final RouteOption option;
	boolean displayed;

	RoutingRow( RouteOption option, boolean displayed)
	{
		this.option = option;
		this.displayed = displayed;
	}

	@Override
	public String toString()
	{ return option.getName() + (displayed ? "" : " (hidden)"); }
}
