package jclient;

/**
 * A column that gives a number for a row (Double.MAX_VALUE when it has none); rows hand themselves
 * to it in OrderRow.getValue.
 */
public interface NumericColumn {
	double valueOf(OrderRow row, boolean dirty);
}
