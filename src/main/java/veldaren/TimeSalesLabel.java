package veldaren;

import jcolumn.PriceTextRenderer;

/**
 * The label a time and sales cell is painted in; a column colours it for the row's tick.
 */
public class TimeSalesLabel extends PriceTextRenderer {
}
