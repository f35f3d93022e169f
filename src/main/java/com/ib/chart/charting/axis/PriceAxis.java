package com.ib.chart.charting.axis;

import jclient.Contract;

import org.jfree.chart.axis.NumberAxis;

/**
 * The price axis of a chart row: a number axis of the row's contract.
 */
public class PriceAxis extends NumberAxis
{
	private static final long serialVersionUID = 1;

	private final Contract contract;

	public PriceAxis( String label, Contract contract)
	{
		super( label);
		this.contract = contract;
		setAutoRangeIncludesZero( false);
	}

	public Contract getContract()
	{
		return contract;
	}
}
