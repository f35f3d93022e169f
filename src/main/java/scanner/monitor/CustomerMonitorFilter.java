/*
 * Selection test for the customer-monitor action. A selection passes when its component is a
 * ScannerTable whose page is in customer monitor mode, its error codes are not empty, and its
 * customer monitor record reports monitoring. CustomerMonitorPrompt uses it to enable, show and
 * dispatch the action.
 */
package scanner.monitor;

import jclient.ErrorCodes;

import pelbetec.selection.SelectionEvent;
import pelbetec.selection.SelectionFilter;

import scanner.ScannerPage;
import scanner.ScannerTable;

class CustomerMonitorFilter implements SelectionFilter {

	/**
	 * @return true if the given focus instance is acceptable i.e. a scanner panel
	 *         while the customer monitor mode is set.
	 */
	@Override
	public boolean accepts(SelectionEvent focus) {
		int i = MonitorHelper.mode;
		boolean res = focus.getSelection().getComponent() instanceof ScannerTable;
		if (i == 0)
		{
			if (res)
			{
				// The cast assumes the table's page is a ScannerPage.
				ScannerPage panel = (ScannerPage)((ScannerTable) focus.getSelection().getComponent()).page();
				res = panel.isCustomerMonitorMode();

				if (i != 0) {
					return res;
				}
				
				if (res)
				{
					res = !ErrorCodes.isEmpty(focus.getErrorCodes());

					if (i != 0) {
						return res;
					}
					
					if (res)
					{
						res = focus.getErrorCodes().getRecords().getCustomerMonitorRecord().isMonitoring();
						if (i != 0) {
							return res;
						}
						
						if (res) {
							return true;
						}
						return false;
					}
				}
	
				return false;
			}
	
			return false;
		}
		return res;
	}
}
