package jhmds.hotkey;

import pelbetec.ClosePositionAction;

/**
 * A chart's Close Position button: an order closing the account's position in the chart's contract.
 */
public class ChartClosePositionAction extends ClosePositionAction {
}
