/*
 * Handles the customer-monitor hotkey on a scanner table. It computes a buy-side threshold from
 * the selection's error codes and the default bounds. When the threshold is valid, it sends a
 * MonitorRequest through the user's FIX service. It shows a failure message when the threshold is
 * invalid or the send returns false; a null threshold ends with no message.
 */
package scanner.monitor;

import feature.ctt.CTTOrderSide;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import jfix.MonitorRequest;

import pelbetec.selection.SelectionEvent;
import pelbetec.selection.SelectionHandler;

import jutils.Logger;

import scanner.ScannerPage;
import scanner.ScannerTable;

import trader.common.hotkey.HotkeyHandler;
import trader.common.tag.DateTimeTags;

import obtator.jutils.DebugFlags;

class CustomerMonitorHotkeyHandler implements SelectionHandler {

	@Override
	public void handle(HotkeyHandler focus, SelectionEvent event) {
		int i = MonitorHelper.mode;
		ScannerTable table = (ScannerTable) event.getSelection().getComponent();
		ErrorCodes ec = event.getErrorCodes();
		if (i == 0)
		{
			if (ec == null)
			{
				// Null error codes are replaced by ErrorCodes.EMPTY, so getThreshold always gets
				// an object.
				ec = ErrorCodes.EMPTY;
			}
		}
		MonitorThreshold threshold =
				MonitorHelper.getThreshold(ec, MonitorBounds.DEFAULT_BOUNDS, CTTOrderSide.BUY);
		submit: {
			if (i == 0)
			{
				if (threshold == null) {
					break submit;
				}
			}
			boolean res = threshold.isValid();
			if (i == 0)
			{
				if (!res) {
					break submit;
				}

				// The exchange comes from the scan definition of the table's page. The send result
				// decides whether the failure message appears.
				res = CustomerMonitorPrompt.getUser()
						.getFixService()
						.send(new MonitorRequest(
								event.getErrorCodes(),
								((ScannerPage)table.page()).getScanDefinition().exchange(),
								'1',
								0.0,
								0,
								threshold));
			}
			if (!res) {
				Logger.showMessage(ClientApplication.getMainFrame(), DateTimeTags.CUSTOMER_MONITOR_FAILED.getText());
			}
		}

		if (DebugFlags.flag)
			MonitorHelper.mode = i + 1;
	}
}
