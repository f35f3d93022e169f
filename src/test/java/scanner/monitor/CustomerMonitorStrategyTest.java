package scanner.monitor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.EnumSet;

import org.junit.jupiter.api.Test;

import feature.ctt.CTTOrderSide;
import jclient.ErrorCodes;
import jclient.RecordChange;
import jclient.record.RecordChangeEnum;
import jsecdef.SecurityDefinition;
import scanner.Contract;
import scanner.ScanDefinition;
import scanner.ScanResponse;
import scanner.ScannerContext;
import scanner.ScannerPage;
import scanner.quote.QuoteStrategy;
import scanner.quote.ScanQuote;
import scanner.quote.ScanTarget;

/** A customer monitor page keeps a quote for each side its customers quote, while they quote it. */
class CustomerMonitorStrategyTest {

	@Test
	void quotesFollowTheCustomersBidAndAsk() {
		ScannerPage page = new ScannerPage();
		page.setScanDefinition(new ScanDefinition("ISLAND"));
		CustomerMonitorStrategy strategy = new CustomerMonitorStrategy(new ScannerContext(page));
		Contract contract = new Contract();
		contract.setContractID(8314);
		ScanResponse response = new ScanResponse();
		response.getContractList().add(contract);

		strategy.onScanResponse(response);
		assertEquals(1, strategy.getTargets().size());
		assertTrue(strategy.getQuotes().isEmpty());
		ScanTarget target = strategy.getTargets().get(0);
		ErrorCodes ec = target.getErrorCodes();
		assertTrue(strategy.isListening(ec));

		// the snapshot request is answered with the contract's definition: its ticks are listened to
		SecurityDefinition definition = new SecurityDefinition();
		definition.setConid(8314);
		strategy.getSession().getRequestService().onDefinition(definition);
		assertEquals(1, ec.getTickListeners().get(page.getScanDefinition().pmTickTag()).size());

		ec.getRecords().getCustomerMonitorRecord().setAsk(10.5, 300);
		strategy.onRecordsChanged(new RecordChange(EnumSet.of(RecordChangeEnum.CUSTOMER_MONITOR_SCAN_ASK)));
		assertEquals(1, strategy.getQuotes().size());
		ScanQuote buy = strategy.getQuotes().get(0);
		assertEquals(QuoteStrategy.BUY, buy.getSide());
		assertFalse(buy.isEditable());

		// a change of another field is not the monitor's
		ec.getRecords().getCustomerMonitorRecord().setBid(10.4, 200);
		strategy.onRecordsChanged(new RecordChange(EnumSet.of(RecordChangeEnum.CUSTOMER_MONITOR_SCAN_BID)));
		assertEquals(2, strategy.getQuotes().size());

		ec.getRecords().getCustomerMonitorRecord().setAsk(Double.MAX_VALUE, 0);
		ec.getRecords().getCustomerMonitorRecord().setBid(Double.MAX_VALUE, 0);
		strategy.onRecordsChanged(new RecordChange(EnumSet.of(RecordChangeEnum.CUSTOMER_MONITOR_SCAN_ASK_SIZE)));
		assertTrue(strategy.getQuotes().isEmpty());

		strategy.stop();
		assertFalse(strategy.isListening(ec));
	}

	@Test
	void thresholdTakesTheCustomersSideWithinTheBounds() {
		ScanTarget target = new MonitorTarget(new Contract());
		ErrorCodes ec = target.getErrorCodes();
		ec.getRecords().getCustomerMonitorRecord().setAsk(20.25, 700);
		MonitorThreshold threshold = MonitorHelper.getThreshold(ec, MonitorBounds.DEFAULT_BOUNDS, CTTOrderSide.BUY);
		assertEquals(20.25, threshold.getPrice());
		assertEquals(700, threshold.getSize());
		assertTrue(threshold.isValid());
		assertFalse(MonitorThreshold.NO_THRESHOLD.isValid());
		assertEquals(null, MonitorHelper.getThreshold(ErrorCodes.EMPTY, MonitorBounds.DEFAULT_BOUNDS, CTTOrderSide.BUY));

		MonitorHelper range = new MonitorHelper(10, Double.MAX_VALUE);
		assertTrue(range.isInRange(10));
		assertFalse(range.isInRange(9.99));
		assertFalse(range.isInRange(Double.MAX_VALUE));
	}
}
