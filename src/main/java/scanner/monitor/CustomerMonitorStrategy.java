/*
 * Quote strategy for customer monitor scans. A CustomerMonitorFactory turns contracts into
 * MonitorTargets. The generic ScanTarget and ScanQuote overrides cast to the monitor types and
 * delegate to typed methods. Listening registers a record listener under the customer-monitor tick
 * tag. requestSnapshot asks the request service for data, and its callback adds the PM tick
 * handler that unsubscribe removes. Several hooks are empty, and isEnabledFor is false for every
 * target.
 */
package scanner.monitor;

import jclient.ErrorCodes;
import jclient.RecordChange;
import jclient.TickListener;
import jclient.record.CustomerMonitorScanRecord;
import jclient.record.RecordChangeEnum;
import jclient.record.RecordListener;

import scanner.ScannerContext;
import scanner.quote.QuoteStrategy;
import scanner.quote.ScanQuote;
import scanner.quote.ScanTarget;

public class CustomerMonitorStrategy extends QuoteStrategy {
	/**
	 * The name this strategy reports through getName.
	 */
	private static final String MONITOR_NAME = "CUSTOMER_MONITOR";

	/**
	 * Both listeners are created once per strategy and reused, so each remove call gets the same
	 * instance that the add call registered.
	 */
	private final RecordListener recordListener = new CustomerRecordListener(this);
	private final TickListener tickHandler = new PmTickListener(this);

	public CustomerMonitorStrategy(ScannerContext context) {
		super(new CustomerMonitorFactory(), context);
	}

	@Override
	protected String getName() {
		return MONITOR_NAME;
	}

	@Override
	protected boolean isOwnQuote(Object entity) {
		return entity instanceof CustomerMonitorQuote;
	}

	@Override
	protected boolean isMonitorStrategy() {
		return true;
	}

	protected boolean isEnabledFor(MonitorTarget monitor) {
		return false;
	}

	protected CustomerMonitorScanRecord getCustomerRecord(ErrorCodes ec) {
		return ec.getRecords().getCustomerMonitorRecord();
	}

	/**
	 * Checks whether the target's customer record accepts the side. Side '2' needs acceptsSell and
	 * side '1' needs acceptsBuy. Any other side character returns true, and a null target or empty
	 * error codes return false.
	 */
	protected boolean matchesSide(MonitorTarget monitor, char side) {
		int mode = MonitorHelper.mode;
		MonitorTarget newMonitor = monitor;
		if (mode == 0)
		{
			if (newMonitor == null) {
				return false;
			}
			newMonitor = monitor;
		}

		ErrorCodes ec = newMonitor.getErrorCodes();
		if (mode == 0)
		{
			if (ErrorCodes.isEmpty(ec)) {
				return false;
			}
			ec = monitor.getErrorCodes();
		}

		// The record is read only after the error codes have been checked for emptiness.
		CustomerMonitorScanRecord sr = ec.getRecords().getCustomerMonitorRecord();
		int current = side;
		int expected = '2';
		if (mode == 0)
		{
			// a sell-side request needs the record to accept sells
			if (current == expected)
			{
				if (!sr.acceptsSell()) {
					return false;
				}
			}
			current = side;
			expected = '1';
		}

		// Every side except '1' returns here, including a '2' that passed the sell check.
		if (current != expected) {
			return true;
		}

		return sr.acceptsBuy();
	}

	protected boolean isActive(CustomerMonitorScanRecord cmsr) {
		return cmsr.isMonitoring();
	}


	protected boolean matchesMonitor(CustomerMonitorQuote sq, MonitorTarget newTarget) {
		return sq.matches(newTarget);
	}

	@Override
	protected boolean isRelevantChange(RecordChange change) {
		if (MonitorHelper.mode != 0) {
			return change.contains(RecordChangeEnum.CUSTOMER_MONITOR_SCAN_ASK_SIZE);
		}
		// A change to the bid price, the ask price or either size counts as relevant.
		return change.contains(RecordChangeEnum.CUSTOMER_MONITOR_SCAN_ASK_SIZE) ||
				change.contains(RecordChangeEnum.CUSTOMER_MONITOR_SCAN_BID_SIZE) ||
				change.contains(RecordChangeEnum.CUSTOMER_MONITOR_SCAN_ASK) ||
				change.contains(RecordChangeEnum.CUSTOMER_MONITOR_SCAN_BID);
	}

	protected void onRecordChanged(CustomerMonitorScanRecord record, MonitorTarget newTarget) {
	}

	protected void onQuoteAdded(CustomerMonitorQuote cmsq, MonitorTarget monitor) {
	}

	protected void onQuoteEnded(CustomerMonitorQuote sq) {
	}

	@Override
	protected void initialize() {
	}

	@Override
	protected void startListening(ErrorCodes ec) {
		// The record listener is added before the base class starts listening.
		ec.getTickListeners().add(getScanDefinition().customerMonitorTickTag(), recordListener);
		super.startListening(ec);
	}

	@Override
	protected void stopListening(ErrorCodes ec) {
		// Mirrors startListening: the record listener is removed before the base class stops.
		ec.getTickListeners().remove(getScanDefinition().customerMonitorTickTag(), recordListener);
		super.stopListening(ec);
	}

	protected CustomerMonitorQuote createQuote(MonitorTarget monitor, char side, char exchange) {
		return new CustomerMonitorQuote(getContext().getPage(),
				monitor,
				side,
				exchange);
	}

	protected void requestSnapshot(MonitorTarget newTarget) {
		int mode = MonitorHelper.mode;
		MonitorTarget monTarget = newTarget;
		if (mode == 0)
		{
			if (monTarget == null) {
				return;
			}
			monTarget = newTarget;
		}

		// Targets with empty error codes get no snapshot, because the request is keyed by the
		// error codes' id.
		if (ErrorCodes.isEmpty(monTarget.getErrorCodes()))
		{
			return;
		}

		// The callback gets this strategy so it can fetch the tick handler through getTickHandler.
		getSession().getRequestService().request(newTarget.getErrorCodes().getId(),
				getScanDefinition().exchange(),
				"CustomerMonitorRequest",
				new CustomerMonitorRequestCallback(this, newTarget));
	}

	protected void unsubscribe(MonitorTarget newTarget) {
		newTarget.getErrorCodes().getTickListeners()
				.remove(getScanDefinition().pmTickTag(), tickHandler);
	}

	@Override
	protected void onQuoteEnded(ScanQuote quote) {
		// These bridges assume every quote is a CustomerMonitorQuote and every target is a
		// MonitorTarget. Any other type raises a ClassCastException.
		onQuoteEnded((CustomerMonitorQuote) quote);
	}

	@Override
	protected void onQuoteAdded(ScanQuote quote, ScanTarget target) {
		onQuoteAdded((CustomerMonitorQuote) quote, (MonitorTarget) target);
	}

	@Override
	protected ScanQuote createQuote(ScanTarget target, char side, char exchange) {
		return createQuote((MonitorTarget) target, side, exchange);
	}

	@Override
	protected boolean matchesSide(ScanTarget target, char side) {
		return matchesSide((MonitorTarget) target, side);
	}

	@Override
	protected boolean matchesMonitor(ScanQuote quote, ScanTarget target) {
		return matchesMonitor((CustomerMonitorQuote) quote, (MonitorTarget) target);
	}

	@Override
	protected void unsubscribe(ScanTarget target) {
		unsubscribe((MonitorTarget) target);
	}

	@Override
	protected void requestSnapshot(ScanTarget target) {
		requestSnapshot((MonitorTarget) target);
	}

	@Override
	protected void onRecordChanged(Object record, ScanTarget target) {
		onRecordChanged((CustomerMonitorScanRecord) record, (MonitorTarget) target);
	}

	@Override
	protected boolean isEnabledFor(ScanTarget target) {
		return isEnabledFor((MonitorTarget) target);
	}

	@Override
	protected boolean isActive(Object record) {
		return isActive((CustomerMonitorScanRecord) record);
	}

	@Override
	protected Object getRecord(ErrorCodes ec) {
		return getCustomerRecord(ec);
	}

	/**
	 * Static accessor that lets the package's request callback reach the private handler.
	 */
	static TickListener getTickHandler(CustomerMonitorStrategy strategy) {
		return strategy.tickHandler;
	}
}
