package scanner.histogram;

import static jclient.StandInServer.waitUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.Test;

import jclient.ClientApplication;
import jclient.StandInServer;
import scanner.Bin;
import scanner.Filter;

/** A filter's value histogram asked of the server: the contracts counted per value range, and those passing the filter. */
class ScanHistogramTest {

	@Test
	void histogramCountsTheInstrumentsContractsAndThosePassingTheFilter() throws Exception {
		try (StandInServer server = new StandInServer()) {
			server.connect().startMarketData();
			waitUntil(() -> ClientApplication.getInstance().getHmdsManager().isReady(), 10000);

			List<ScanHistogramResponse> answers = new CopyOnWriteArrayList<>();
			ScanHistogramRequester requester = new ScanHistogramRequester();
			Filter filter = new Filter();
			filter.put("priceAbove", "100");
			requester.subscribe("STK", "STK.US", "price", filter, answers::add);
			waitUntil(() -> answers.size() == 1, 10000);

			ScanHistogramResponse stocks = answers.get(0);
			assertEquals(null, stocks.getMessage());
			assertEquals(4, stocks.getCount()); // IBM, AAPL, MSFT, SPY
			assertNotNull(stocks.getHistogram());
			int counted = 0, passing = 0;
			for (Bin bin : stocks.getHistogram()) {
				counted += bin.getCount();
				passing += bin.getFiltered();
				assertTrue(bin.getFiltered() <= bin.getCount());
				if (bin.getEnd() <= 100)
					assertEquals(0, bin.getFiltered());
			}
			assertEquals(stocks.getCount(), counted);
			assertEquals(stocks.getFiltered(), passing);
			assertTrue(stocks.getRangeMin() <= stocks.getRealMin() && stocks.getRealMax() <= stocks.getRangeMax());

			// an instrument the server has no contracts of
			requester.subscribe("FUND", "FUND.US", "price", new Filter(), answers::add);
			waitUntil(() -> answers.size() == 2, 10000);
			assertEquals(0, answers.get(1).getCount());
			assertNotNull(answers.get(1).getWarningText());
		}
	}
}
