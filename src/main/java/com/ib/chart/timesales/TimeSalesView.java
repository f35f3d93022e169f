package com.ib.chart.timesales;

import feature.mdbuttons.MarketDataButtons;

import solleza.xml.QueryRequest;

import jclient.Contract2;
import jclient.record.MarketRecord;

import jmarketrules.MarketRule;

/**
 * Contract between a time and sales window and the code that loads and shows its data.
 */
public interface TimeSalesView {
	MarketRecord getRecord();

	boolean isLoaded();

	void refresh();

	int getMode();

	String getTitle();

	void clearData();

	Object getSource();

	Contract2 getContract();

	void requestData();

	void close();

	boolean isReady();

	void onDataClientConnected();

	void setPaused(boolean paused);

	void setMessage(String message);

	void setError(String error);

	void setEndTime(long endTime);

	/**
	 * The contract, its market rule and the query are set together.
	 */
	void setContract(Contract2 contract, MarketRule rule, QueryRequest request);

	void setMode(int mode);

	void setStatus(String status);

	MarketDataButtons getButtons();
}
