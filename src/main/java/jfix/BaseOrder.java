package jfix;

import jibtypes.OrderAction;

/**
 * What an order message is written from.
 */
public interface BaseOrder {
	OrderAction getAction();
}
