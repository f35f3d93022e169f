package com.ib.chart;

import javax.swing.Action;

import belvalio.chart.TwsChartSettings;

import com.ib.chart.charting.gui.ChartStopTarget;

/**
 * A chart with a trading panel, as its tool bar's arrow and stop / target tools act on it.
 */
public interface TsAwareChart {

	View getView();

	TwsChartSettings getSettings();

	Controls getControls();

	/** Starts drawing an arrow of the settings' arrow type. */
	void onAddArrow();

	interface View {
		TradingPanel getTradingPanel();
	}

	interface TradingPanel {
		ChartStopTarget getStopTarget();
	}

	interface Controls {
		Action getOkAction();
	}
}
