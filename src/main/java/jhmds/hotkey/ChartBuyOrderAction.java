package jhmds.hotkey;

import pelbetec.BuyAction;

/**
 * A chart's Buy button: a buy order of 100 for the chart's contract.
 */
public class ChartBuyOrderAction extends BuyAction {
}
