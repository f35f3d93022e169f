package com.ib.chart.timesales;

import jclient.record.MarketDataConsumer;

import belvalio.chart.TwsGraphSettings;

/**
 * Feeds a series with the live trades of the contract its graph settings name, from start until
 * stop.
 */
public interface TickEngine {
	void setConsumer(MarketDataConsumer consumer);

	void start(TwsGraphSettings settings, long startTime);

	void stop();
}
