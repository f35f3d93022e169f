package feature.tape.navigation;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.ib.chart.timesales.TickSink;
import com.ib.chart.timesales.TimeSalesView;
import com.ib.chart.timesales.columns.AskPriceColumn;
import com.ib.chart.timesales.columns.BidSizeColumn;
import com.ib.chart.timesales.columns.DateTimeColumn;

import feature.tape.query.EventRelationship;
import jclient.ClientApplication;
import jclient.ClientRecord;
import jclient.ErrorCodes;
import jfix.SecurityType;
import jtable.basic.CorporateHotkeyEntry;
import solleza.settings.TickDataKind;
import solleza.xml.Event;
import trader.common.factory.TradingFactory;
import veldaren.plaf.buttons.NavigationDirection;

/** A navigation step asks the tape query service for the kinds of ticks its columns show. */
class TapeNavigationHandlerTest {
	static class Service implements TradingFactory, feature.tape.query.TapeListener {
		final List<TapeQuery> queries = new ArrayList<TapeQuery>();

		public void attach(TapeQuery query) {
			queries.add(query);
		}

		public EventRelationship getRelationship(ErrorCodes contract, Event[] events) {
			return EventRelationship.NONE;
		}
	}

	@Test
	void theColumnsShownChooseTheTicksAskedAndABackwardStepEndsASecondLater() throws Exception {
		if (ClientApplication.getInstance().getSettings() == null)
			ClientApplication.getInstance().register(belvalio.Settings.class, new belvalio.Settings());
		Service service = new Service();
		ClientApplication.getInstance().getServices().register("HMDSTapeInterface", (name, properties) -> service);
		TapeChartController controller = new TapeChartController(null);
		ClientRecord contract = new ClientRecord();
		contract.setSecurityType(SecurityType.STK);
		contract.setSymbol("IBM");
		controller.setRecord(contract);
		NavigationRequest request = new NavigationRequest(7, NavigationDirection.BACKWARD, 0L, 0, 100, new CorporateHotkeyEntry(), new TapeQueryFlags(), new ArrayList());
		TapeChartController.getRequests(controller).put(Integer.valueOf(7), request);
		TapeNavigationHandler handler = new TapeNavigationHandler(controller, new TapeChartFactory(controller));
		CorporateHotkeyEntry columns = new CorporateHotkeyEntry();
		columns.add(DateTimeColumn.createTimeColumn());
		columns.add(new BidSizeColumn());
		columns.add(new AskPriceColumn());
		handler.step(NavigationDirection.BACKWARD, 7, 10000000L, false, 30, columns);

		TapeQuery query = service.queries.get(0);
		assertEquals(contract, query.getChartContext());
		assertEquals(10001000L, query.getTimeSalesRange().getEndMillis());
		assertEquals(new HashSet(EnumSet.of(TickDataKind.TRADES, TickDataKind.BID, TickDataKind.ASK)), query.getGraphSettings().getFilterParameters().getFields());
		assertEquals(new HashSet(EnumSet.of(TickDataKind.TRADES, TickDataKind.BID)), query.getGraphSettings().getFilterParameters().getExtendedFields());
	}
}
