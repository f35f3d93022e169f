/*
 * Window listener that, once its window is closed, resets the given order row in the
 * AdditionalParametersColumn and detaches the parameters listener from the row's order.
 */
package jcolumn;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import jclient.OrderListener;
import jclient.OrderRow;

class ParametersWindowListener extends WindowAdapter {

	ParametersWindowListener(AdditionalParametersColumn column, OrderRow row, OrderListener paramsListener) {

		this.column = column;
		client = row;
		listener = paramsListener;
	}

	@Override
	public void windowClosed(WindowEvent e) {

		AdditionalParametersColumn.resetRow(column, (Object) client);
		// The order is read from the row at close time, so the row must still hold an order then.
		client.getOrder().removeListener(listener);
	}

	private final OrderRow client;
	private final OrderListener listener;
	private final AdditionalParametersColumn column;

}
