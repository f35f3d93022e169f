package com.ib.chart.action;

import jhmds.hotkey.AddAlertAction;
import jhmds.hotkey.ChartBuyOrderAction;
import jhmds.hotkey.ChartClosePositionAction;
import jhmds.hotkey.ChartSellOrderAction;

import com.ib.chart.TsAwareChart;

/**
 * The order and alert actions of the chart windows' buttons, one shared instance each.
 */
public final class ChartActions {

	/** Read by the chart actions, never set: it keeps Java's default. */
	public static boolean skip;

	private static final ChartBuyOrderAction BUY = new ChartBuyOrderAction();
	private static final ChartSellOrderAction SELL = new ChartSellOrderAction();
	private static final ChartClosePositionAction CLOSE = new ChartClosePositionAction();
	private static final AddAlertAction ALERT = new AddAlertAction();

	private ChartActions() {
	}

	public static ChartBuyOrderAction buyOrderAction() {
		return BUY;
	}

	public static ChartSellOrderAction sellOrderAction() {
		return SELL;
	}

	public static ChartClosePositionAction closePositionAction() {
		return CLOSE;
	}

	public static AddAlertAction addAlertAction() {
		return ALERT;
	}

	/** The arrow tools of a chart's tool bar: line and solid arrow. */
	public static ToolbarActionGroup arrowTools(TsAwareChart chart) {
		return new ArrowActionGroup(chart);
	}

	/** The stop / target tools of a chart's tool bar: OK, Stop Price, Target Price. */
	public static ToolbarActionGroup stopTargetTools(TsAwareChart chart) {
		return new StopTargetActionGroup(chart);
	}
}
