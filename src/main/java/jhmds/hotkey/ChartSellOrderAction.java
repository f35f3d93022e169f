package jhmds.hotkey;

import pelbetec.SellAction;

/**
 * A chart's Sell button: a sell order of 100 for the chart's contract.
 */
public class ChartSellOrderAction extends SellAction {
}
