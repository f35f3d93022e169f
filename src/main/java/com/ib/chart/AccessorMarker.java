package com.ib.chart;

/**
 * Marks the package-level constructors that the chart classes call on each other.
 */
final class AccessorMarker
{
	private AccessorMarker()
	{
	}
}
