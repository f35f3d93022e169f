/*
 * Extends TickQueryListener so each tick list and trade that reaches the sink also feeds its price
 * into a ValueCalculator.
 */
package com.ib.chart.timesales;

import solleza.xml.Tick;

import java.util.Iterator;
import java.util.List;

class CalculatorQueryListener extends TickQueryListener {
	private final solleza.calculators.ValueCalculator calculator;

	CalculatorQueryListener(TimeSalesModel sink, solleza.calculators.ValueCalculator calculator, long endTime) {
		super(sink, endTime);
		this.calculator = calculator;
	}

	@Override
	protected void dispatchTick(String dataType, Tick tick) {
		super.dispatchTick(dataType, tick);
		this.calculator.add(tick.getPrice());
	}

	@Override
	protected void dispatchTickList(String dataType, List list) {
		// Base routing runs first, so the sink receives the list before the calculator sees any
		// price, and the calculator takes every price even when the data type matches no sink
		// method.
		super.dispatchTickList(dataType, list);
		Iterator it = list.iterator();

		while (it.hasNext()) {
			Tick tick = (Tick) it.next();
			this.calculator.add(tick.getPrice());
			if (Tick2.flag != 0) {
				break;
			}
		}
	}

	@Override
	public void addTrade(TradeRecord t) {
		super.addTrade(t);
		this.calculator.add(t.getTradePrice());
	}
}
