/*
 * Scanner quote for a monitor target. It reports itself as a monitor quote, cannot be edited, and
 * keeps its own MarketCalendar, which is created with the instance and returned by getCalendar.
 */
package scanner.monitor;

import jutils.MarketCalendar;

import scanner.ScannerPage;
import scanner.quote.ScanQuote;

public class CustomerMonitorQuote extends ScanQuote {

	private final MarketCalendar quoteCache = new MarketCalendar();

	@Override
	public boolean isEditable() {
		return false;
	}

	@Override
	public MarketCalendar getCalendar() {
		return quoteCache;
	}

	@Override
	protected boolean isMonitor() {
		return true;
	}

	public CustomerMonitorQuote(ScannerPage page, MonitorTarget newTarget, char type, char exchange) {
		super(page, newTarget, type, exchange);
	}
}
