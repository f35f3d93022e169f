package pelbetec.privatehk;

import static jclient.StandInServer.waitUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.StandInServer;
import jcolumn.QuoteMonitorPanel;
import obtator.jutils.ActionTarget;

/** The console's actions on the main table's selected row, against the stand-in's market data. */
class PrivateActionsTest {

	private static List<String> run(PrivateHotkeyAction action, String params) throws Exception {
		List<String> lines = new ArrayList<String>();
		action.setLabel(params);
		action.setTarget(new ActionTarget() {
			public void write(String line) {
				lines.add(line);
			}
		});
		action.perform(ClientApplication.getInstance(), null);
		return lines;
	}

	@Test
	void overriddenBidAndAskHoldAgainstTheServersTicksUntilReleasedAndNoProviderStopsTheData() throws Exception {
		try (StandInServer server = new StandInServer()) {
			ClientApplication app = ClientApplication.getInstance();
			server.connect().startMarketData();
			QuoteMonitorPanel panel = StandInServer.onEventThread(() -> new QuoteMonitorPanel(app));
			ErrorCodes ibm = StandInServer.onEventThread(() -> {
				ErrorCodes c = panel.addSymbol("IBM");
				panel.getTable().setRowSelectionInterval(0, 0);
				return c;
			});
			waitUntil(() -> ibm.marketData().hasBid(), 10000);

			run(new BidAskOverrideAction(""), "150.25;true;150.75;true");
			long volume = ibm.marketData().getVolume();
			waitUntil(() -> ibm.marketData().getVolume() != volume, 10000);
			assertEquals(150.25, ibm.marketData().getBid());
			assertEquals(150.75, ibm.marketData().getAsk());
			run(new BidAskOverrideAction(""), "0;false;0;false");
			assertTrue(ibm.marketData().getBid() != 150.25);

			List<String> out = run(new NoMarketDataAction(""), "");
			assertEquals("No market data provider has been simulated for IBM", out.get(0));
			assertTrue(app.getMarketDataProviders().hasNoProvider(ibm));
			Thread.sleep(2500);
			assertFalse(ibm.marketData().hasBid());
			assertEquals("Already no market data provider for IBM", run(new NoMarketDataAction(""), "").get(0));
		}
	}

	@Test
	void aSimulatedOrderGoesToTheServerAsTenLastTradeLotsShowingOneLot() throws Exception {
		try (StandInServer server = new StandInServer()) {
			ClientApplication app = ClientApplication.getInstance();
			jconnection.service.ServiceConnection connection = server.connect().startMarketData();
			app.getOrderManager().setSender(new jclient.OrderMessageSender(new jconnection.FixConnection(connection)));
			QuoteMonitorPanel panel = StandInServer.onEventThread(() -> new QuoteMonitorPanel(app));
			ErrorCodes aapl = StandInServer.onEventThread(() -> {
				ErrorCodes c = panel.addSymbol("AAPL");
				panel.getTable().setRowSelectionInterval(0, 0);
				return c;
			});
			waitUntil(() -> aapl.marketData().getLastSize() > 0 && aapl.isTradable(), 10000);
			int before = app.getOrderManager().getPlacedOrders().size();
			SimulationMgr$19 action = new SimulationMgr$19(new SimulationController(), "");
			action.perform(app, panel.getTable());
			jclient.Order order = app.getOrderManager().getPlacedOrders().get(before);
			Object lot = order.getAttributes().getValue(norrivio.attribs.DisplaySize.class);
			assertEquals(10.0 * ((Integer) lot).intValue(), order.getQuantity());
			assertEquals('1', order.getFixSide());
			waitUntil(() -> "Filled".equals(order.getStatusText()), 10000);
		}
	}

	@Test
	void aSimulatedOrderAgainstAShortPositionLargerThanALotBuysThePositionsSize() throws Exception {
		try (StandInServer server = new StandInServer()) {
			ClientApplication app = ClientApplication.getInstance();
			jconnection.service.ServiceConnection connection = server.connect().startMarketData();
			app.getOrderManager().setSender(new jclient.OrderMessageSender(new jconnection.FixConnection(connection)));
			app.setValue("accountId", "DU1000");
			app.getPortfolio().subscribe(new jalrotor.def.AccountSpec("DU1000"));
			QuoteMonitorPanel panel = StandInServer.onEventThread(() -> new QuoteMonitorPanel(app));
			ErrorCodes msft = StandInServer.onEventThread(() -> {
				ErrorCodes c = panel.addSymbol("MSFT");
				panel.getTable().setRowSelectionInterval(0, 0);
				return c;
			});
			waitUntil(() -> msft.getPositionInfo().getSize() == -20 && msft.marketData().getLastSize() > 0 && msft.isTradable(), 10000);
			// the account as short 5000, more than any last trade size
			StringBuilder reply = new StringBuilder();
			jfix.FieldEncoder.writeString(reply, 35, "AP");
			jfix.FieldEncoder.writeString(reply, 1, "DU1000");
			app.dispatch(new jfix.MessageHandler(reply.toString(), "272093;MSFT;STK;-5000;410.75".getBytes()));
			waitUntil(() -> msft.getPositionInfo().getSize() == -5000, 10000);
			int before = app.getOrderManager().getPlacedOrders().size();
			new SimulationMgr$19(new SimulationController(), "").perform(app, panel.getTable());
			jclient.Order order = app.getOrderManager().getPlacedOrders().get(before);
			assertEquals(5000.0, order.getQuantity());
			assertEquals('1', order.getFixSide());
		} finally {
			ClientApplication.getInstance().setValue("accountId", null);
			ClientApplication.getInstance().getPortfolio().unsubscribe(new jalrotor.def.AccountSpec("DU1000"));
		}
	}

	@Test
	void anAnsweredDepthRequestIsSentAgainAndAnOpenOneIsLeft() throws Exception {
		try (StandInServer server = new StandInServer()) {
			ClientApplication app = ClientApplication.getInstance();
			server.connect().startMarketData();
			QuoteMonitorPanel panel = StandInServer.onEventThread(() -> new QuoteMonitorPanel(app));
			ErrorCodes ibm = StandInServer.onEventThread(() -> {
				ErrorCodes c = panel.addSymbol("IBM");
				panel.getTable().setRowSelectionInterval(0, 0);
				return c;
			});
			SimulationMgr$64 again = new SimulationMgr$64(new PrivateHotkeyGroup(new SimulationController()), "");
			again.setTarget(new ActionTarget() {
				public void write(String line) {
				}
			});
			waitUntil(() -> ibm.marketData().hasBid(), 10000);
			assertFalse(ibm.getDeepDataStatus().isRequested());
			jfix.DepthRequest request = new jfix.DepthRequest(ibm, 100, 5);
			assertTrue(app.depthRequests().submit(request));
			waitUntil(() -> ibm.getDeepDataStatus().isConfirmed() && !ibm.getDeepBook().isEmpty(), 10000);
			List<String> out = new ArrayList<String>();
			again.setTarget(new ActionTarget() {
				public void write(String line) {
					out.add(line);
				}
			});
			ibm.getDeepBook().clear();
			again.execute(app, panel.getTable());
			assertEquals("deep data request is confirmed for IBM", out.get(0));
			// only a new answer fills the book again
			waitUntil(() -> !ibm.getDeepBook().isEmpty(), 10000);
		}
	}

	@Test
	void markingTheSelectedContractInvalidKeepsItsLineOnTheMainPage() throws Exception {
		ClientApplication app = ClientApplication.getInstance();
		ErrorCodes contract = new ErrorCodes();
		jsecdef.SecurityDefinition def = new jsecdef.SecurityDefinition();
		def.setConid(7654);
		def.setSymbol("MSFT");
		contract.setDefinition(def);
		app.register(ErrorCodes.class, contract);
		app.tickerRows().add(contract);
		java.util.function.Supplier<Object> line = () -> app.getWorkspace().getPages().getMainPage().getTickerRows().stream()
				.filter(e -> e.getConid() == 7654).findFirst().orElse(null);
		Object before = line.get();
		assertEquals("conid=7654 has been market invalid", run(new SimulationMgr$18(new SimulationController(), ""), "").get(0));
		assertTrue(before != null && before == line.get());
		app.tickerRows().remove(contract);
	}

	@Test
	void theSlbMarketDataPushWithNoContractSelectedOnlyLogs() throws Exception {
		ClientApplication app = ClientApplication.getInstance();
		app.register(ErrorCodes.class, null);
		app.setValue("allowed", true);
		try {
			new SimulationMgr$95(new SimulationController(), "").execute(app, null);
		} finally {
			app.setValue("allowed", null);
		}
	}

	private static talrenex.Order trade(String symbol, jfix.SecurityType type, String exchange) {
		jsecdef.SecurityDefinition def = new jsecdef.SecurityDefinition();
		def.setSymbol(symbol);
		def.setSecType(type);
		def.setExchange(exchange);
		ErrorCodes contract = new ErrorCodes();
		contract.setDefinition(def);
		jclient.Order order = new jclient.Order();
		order.setContract(contract);
		return new talrenex.Order(order, symbol, '1', 1, 10, 1);
	}

	@Test
	void theTradePatchReachesTheEsFutureTradesHeldAndEachNewOneButNoOther() throws Exception {
		ClientApplication app = ClientApplication.getInstance();
		talrenex.Order held = trade("ES", jfix.SecurityType.FUT, "CME");
		talrenex.Order stock = trade("ES", jfix.SecurityType.STOCK, "SMART");
		app.getTrades().add(held);
		app.getTrades().add(stock);
		List<String> out = run(new SimulationMgr$63(new PrivateHotkeyGroup(new SimulationController()), ""), "");
		talrenex.Order next = trade("ES", jfix.SecurityType.FUT, "CME");
		app.getTrades().add(next);
		assertEquals(2, out.size());
		assertEquals("MIBSX", held.getExchange());
		assertEquals("MIBSX", next.getExchange());
		assertEquals("SMART", stock.getExchange());
		talrenex.SizeOpStore sizeOps = app.getServer().getExecutionService().getSizeOpStore();
		assertEquals(1, sizeOps.getEntries(next.getId()).size());
		assertTrue(sizeOps.getEntries(stock.getId()).isEmpty());
	}

	@Test
	void helpLinksMiscUrlsAndFirstTradingDateTakeTheirParams() throws Exception {
		SimulationController sim = new SimulationController();
		assertEquals("New Help Menu: Docs=http://localhost/docs;FAQ=http://localhost/faq;",
				run(new SimulationMgr$145(sim, ""), "Docs=http://localhost/docs;FAQ=http://localhost/faq").get(0));
		assertEquals(2, ClientApplication.getInstance().getHelpMenu().getItems().length);
		assertEquals("New misc URLs: {contract_description=http://localhost/details}",
				run(new SimulationMgr$146(sim, ""), "contract_description=http://localhost/details;no address").get(0));
		assertEquals("http://localhost/details", ClientApplication.getInstance().getUrls().getContractDescriptionUrl());

		ErrorCodes contract = new ErrorCodes();
		contract.setSymbol("MSFT");
		contract.setDescription("MICROSOFT CORP");
		ClientApplication.getInstance().register(ErrorCodes.class, contract);
		assertEquals("Please enter the new start trading date in the format YYYYMMDD", run(new SimulationMgr$152(sim, ""), "Jan 2025").get(0));
		assertEquals("First trading date is set to 20250115 for MICROSOFT CORP", run(new SimulationMgr$152(sim, ""), "20250115").get(0));
	}

	@Test
	void simulatedDepthAndQuoteDataActOnTheSelectedContract() throws Exception {
		try (StandInServer server = new StandInServer()) {
			ClientApplication app = ClientApplication.getInstance();
			server.connect().startMarketData();
			QuoteMonitorPanel panel = StandInServer.onEventThread(() -> new QuoteMonitorPanel(app));
			ErrorCodes ibm = StandInServer.onEventThread(() -> {
				ErrorCodes c = panel.addSymbol("IBM");
				panel.getTable().setRowSelectionInterval(0, 0);
				return c;
			});
			waitUntil(() -> ibm.marketData().hasLast() && app.getSelectedContract() == ibm, 10000);
			app.register(belvalio.Settings.class, new belvalio.Settings());

			SimulationMgr$117 depth = new SimulationMgr$117(new SimulationController(), "");
			depth.perform(app, panel.getTable());
			double last = ((feature.subscription.DepthLevel) ibm.getDeepBook().get(0)).getPrice();
			assertEquals(5, ibm.getDeepBook().size());
			assertEquals(last + 0.01, ((feature.subscription.DepthLevel) ibm.getDeepBook().get(4)).getPrice(), 1e-9);
			assertEquals(4, ((feature.subscription.DepthLevel) ibm.getDeepBook().get(4)).getPosition());
			new SimulationMgr$113(new SimulationController(), "").perform(app, panel.getTable());
			double bid = ibm.marketData().getBid();
			assertEquals("bid " + bid + "@7/-1.0@0 ask -1.0@0/-1.0@0", String.valueOf(ibm.getPriceMarker()));
			new SimulationMgr$114(new SimulationController(), "").perform(app, panel.getTable());
			assertEquals("bid " + bid + "@3/" + bid + "@6 ask -1.0@0/-1.0@0", String.valueOf(ibm.getPriceMarker()));
			depth.perform(app, panel.getTable());
			assertEquals(6, ibm.getDeepBook().size());

			new SimulationMgr$102(new SimulationController(), "").perform(app, panel.getTable());
			assertEquals(41.0, ibm.marketData().getClose());
			assertEquals("MONETARY_CLOSE value has been set to: 96.5", run(new SetMonetaryCloseAction(""), "96.5").get(0));
			assertEquals("Cannot convert as double value: x", run(new SetMonetaryCloseAction(""), "x").get(0));
		}
	}

	@Test
	void theImmediateExpiryGoesToTheStreamedEsFutures() throws Exception {
		try (StandInServer server = new StandInServer()) {
			ClientApplication app = ClientApplication.getInstance();
			server.connect().startMarketData();
			jsecdef.SecurityDefinition def = new jsecdef.SecurityDefinition();
			def.setConid(495512563);
			def.setSymbol("ES");
			def.setSecType(jfix.SecurityType.FUTURE);
			ErrorCodes es = new ErrorCodes();
			es.setDefinition(def);
			app.subscribe(new ErrorCodes[] { es });
			waitUntil(() -> app.getContractRegistry().getContracts().contains(es), 5000);
			List<String> out = run(new SimulationMgr$73(new PrivateHotkeyGroup(new SimulationController()), ""), "");
			assertEquals(obtator.jutils.ExpiryFormat.immediateExpiry(), es.getExpiry());
			assertTrue(out.get(0).endsWith(" new expiry=" + es.getExpiry()));

			// every future gets the fixed hours, each its own parsed copy
			run(new SimulationMgr$111(new SimulationController(), ""), "");
			jclient.TradingHoursRecord hours = es.getRecord().getTradingHours().getRecord();
			assertEquals(jclient.CompanyCalendarData.TimeType.AM, hours.getFirstType());
			assertEquals(jclient.CompanyCalendarData.TimeType.DM, hours.getFifthType());
			assertTrue(hours.getFirstTime() > hours.getThirdTime());
		}
	}

	@Test
	void batchDeactivateCancelsTheWorkingOrdersAtTheServerAndLeavesTheFilledOne() throws Exception {
		try (StandInServer server = new StandInServer()) {
			ClientApplication app = ClientApplication.getInstance();
			jconnection.service.ServiceConnection connection = server.connect().startMarketData();
			app.getOrderManager().setSender(new jclient.OrderMessageSender(new jconnection.FixConnection(connection)));
			ErrorCodes ibm = new ErrorCodes();
			ibm.setSymbol("IBM");
			jclient.Order filled = new jclient.Order();
			filled.setAction(jibtypes.OrderAction.BUY);
			filled.setQuantity(100);
			jclient.Order resting = new jclient.Order();
			resting.setAction(jibtypes.OrderAction.BUY);
			resting.setQuantity(50);
			resting.setPrimaryPrice(1.0);
			app.getOrderManager().placeOrder(filled, ibm);
			app.getOrderManager().placeOrder(resting, ibm);
			waitUntil(() -> "Filled".equals(filled.getStatusText()) && "Submitted".equals(resting.getStatusText()), 10000);
			assertEquals(java.util.Arrays.asList(resting), java.util.Arrays.asList(app.getOrderStore().getWorkingOrders()));

			run(new SimulationMgr$49(new SimulationController(), ""), "");
			waitUntil(() -> "Cancelled".equals(resting.getStatusText()), 10000);
			assertEquals("Filled", filled.getStatusText());
			assertEquals(0, app.getOrderStore().getWorkingOrders().length);
		}
	}

	@Test
	void fakeAccountsJoinTheAdvisorsTestGroupOnceAndOnlyForAnAdvisor() throws Exception {
		ClientApplication app = ClientApplication.getInstance();
		java.io.File file = java.nio.file.Files.createTempFile("groups", ".xml").toFile();
		file.delete();
		jfa.FAController.FAData data = app.getAdvisorController().faData();
		data.setFile(file);
		data.groups().add(new jfa.groups.Group("testGroup", new jfa.groups.ListOfAccts(java.util.Arrays.asList("DU1000")), "NetLiq"));
		int[] told = new int[1];
		data.addListener(() -> told[0]++);

		app.getAccountManager().setAccounts("DU1000");
		assertTrue(run(new AddFakeGroupAccountsAction(""), "").isEmpty());
		assertEquals(1, data.findGroup("testGroup").getAccounts().size());

		app.getAccountManager().setAccounts("DU1000,DU2000");
		assertEquals("simulate fake group account addition", run(new AddFakeGroupAccountsAction(""), "").get(0));
		run(new AddFakeGroupAccountsAction(""), "");
		List<String> accounts = data.findGroup("testGroup").getAccounts();
		assertEquals(11, accounts.size());
		assertEquals("testAccount_10", accounts.get(10));
		assertEquals(2, told[0]);
	}

	@Test
	void simulatedScannerParametersComeFromTheNamedFileAndTellTheScanners() throws Exception {
		ClientApplication app = ClientApplication.getInstance();
		java.io.File file = java.io.File.createTempFile("scanparams", ".xml");
		file.deleteOnExit();
		java.nio.file.Files.writeString(file.toPath(), "<ScanParameterResponse><InstrumentList>"
				+ "<Instrument><name>US Stocks</name><symbol>STK</symbol><type>STK</type></Instrument>"
				+ "</InstrumentList></ScanParameterResponse>");
		int[] told = new int[1];
		app.getScanParamListeners().put("simulation", () -> told[0]++);
		try {
			run(new SimulationMgr$107(new SimulationController(), ""), file.getPath());
			assertEquals(1, told[0]);
			assertEquals("US Stocks", app.createResponse(null).getInstruments().findBySymbol("STK").getName());
			org.junit.jupiter.api.Assertions.assertThrows(IllegalArgumentException.class,
					() -> run(new SimulationMgr$107(new SimulationController(), ""), " "));
			assertEquals(1, told[0]);
		} finally {
			app.getScanParamListeners().remove("simulation");
		}
	}

	@Test
	void aSimulatedHistogramGoesToTheFilterThatAskedLastAndBadXmlIsRefused() throws Exception {
		try (StandInServer server = new StandInServer()) {
			ClientApplication app = ClientApplication.getInstance();
			server.connect().startMarketData();
			waitUntil(() -> app.getHmdsManager().isReady(), 10000);
			List<scanner.histogram.ScanHistogramResponse> answers = new java.util.concurrent.CopyOnWriteArrayList<>();
			app.getServices().getHistogramService().subscribe("STK", "STK.US", "price", new scanner.Filter(), answers::add);
			waitUntil(() -> answers.size() == 1, 10000);

			run(new SimulationMgr$106(new SimulationController(), ""), "<ScanHistogramResponse><count>7</count><filtered>3</filtered>"
					+ "<histogram><Bin><count>7</count><filtered>3</filtered><end>50.0</end></Bin></histogram></ScanHistogramResponse>");
			assertEquals(2, answers.size());
			assertEquals(7, answers.get(1).getCount());
			assertEquals(3, answers.get(1).getHistogram().get(0).getFiltered());
			org.junit.jupiter.api.Assertions.assertThrows(pelbetec.HotkeyException.class,
					() -> run(new SimulationMgr$106(new SimulationController(), ""), "<ScanHistogramResponse><count>"));
			assertEquals(2, answers.size());
		}
	}

	@Test
	void simulatedMarketDataDrivesTheStreamedSymbolUntilStopped() throws Exception {
		try (StandInServer server = new StandInServer()) {
			ClientApplication app = ClientApplication.getInstance();
			server.connect().startMarketData();
			QuoteMonitorPanel panel = StandInServer.onEventThread(() -> new QuoteMonitorPanel(app));
			ErrorCodes ibm = StandInServer.onEventThread(() -> panel.addSymbol("IBM"));
			waitUntil(() -> ibm.marketData().hasLast(), 10000);
			SimulationController sim = new SimulationController();
			// earlier tests of the class may have left IBM contracts streaming: each is simulated
			String on = run(new SimulationMgr$20(sim, ""), "ibm").get(0);
			assertTrue(on.startsWith("simulation on for ibm (") && !on.contains("(0 "), on);
			assertTrue(rallero.SimulatedSymbols.contains("IBM"));
			// the simulator's quotes (100 shares, from 100.0) take the place of the server's (about 443)
			waitUntil(() -> ibm.marketData().getLastSize() == 100 && ibm.marketData().getLast() < 200, 5000);
			Thread.sleep(1500);
			assertTrue(ibm.marketData().getLast() < 200);
			assertEquals(on.replace("on for ibm", "off for IBM").replace("streamed", "stopped"), run(new SimulationMgr$21(sim, ""), "IBM").get(0));
			assertFalse(rallero.SimulatedSymbols.contains("IBM"));
			waitUntil(() -> ibm.marketData().getLast() > 300, 5000);
			assertEquals("simulation off for IBM (0 stopped)", run(new SimulationMgr$21(sim, ""), "IBM").get(0));
		}
	}

	@Test
	void impVolCompetitivenessKeepsTheValuesThatParseAndMarksTheOthersMissing() throws Exception {
		ErrorCodes warrant = new ErrorCodes();
		warrant.setSymbol("WRNT");
		ClientApplication.getInstance().register(ErrorCodes.class, warrant);
		run(new ImpVolCompetitivenessAction(""), "0.25;x;3");
		assertEquals("IV 0.25/- rank 3.0/- IV2 -/-", warrant.getMarketData().getImpVolCompetitiveness().toString());
	}

	@Test
	void aSimulatedContractAnswerGoesToTheFakeRequestOnceAndOneWithoutContractIsRejected() throws Exception {
		List<String> out = run(new SimulateSecdefAction(""), "35=d|320=FAKE|6008=8314|55=IBM|167=STK|207=SMART|15=USD");
		assertEquals(1, out.size());
		assertEquals("ACCEPTED: IBM STK SMART USD #8314", out.get(0));
		assertEquals("REJECTED: No security definition has been found for the request",
				run(new SimulateSecdefAction(""), "35=d|320=FAKE|58=No security definition has been found for the request").get(0));
		assertEquals("Enter unparsed secdef nessage into parameters line", run(new SimulateSecdefAction(""), "").get(0));
	}

	@Test
	void theScannerCountdownLocksOnlyAScannerPageUntilItsTimeRunsOut() throws Exception {
		ClientApplication app = ClientApplication.getInstance();
		app.register(jclient.GridCellPanel.class, new jclient.GridCellPanel());
		assertEquals("error: current page must be scanner", run(new ScannerCountdownAction(""), "1").get(0));
		scanner.ScannerPage page = new scanner.ScannerPage();
		app.register(jclient.GridCellPanel.class, page);
		List<String> out = run(new ScannerCountdownAction(""), "1");
		assertEquals("You have 1 seconds to create an order...", out.get(0));
		assertTrue(page.isLocked());
		waitUntil(() -> !page.isLocked(), 5000);
		assertEquals("Time expired, your simulation has finished.", out.get(1));
		assertEquals(0, page.getCountdown());
	}

	@Test
	void customerMonitorBoundsGoToTheSelectedRowsContract() throws Exception {
		ClientApplication app = ClientApplication.getInstance();
		QuoteMonitorPanel panel = StandInServer.onEventThread(() -> new QuoteMonitorPanel(app));
		ErrorCodes ibm = StandInServer.onEventThread(() -> {
			ErrorCodes c = panel.addSymbol("IBM");
			panel.getTable().setRowSelectionInterval(0, 0);
			return c;
		});
		SimulationMgr$16 bounds = new SimulationMgr$16(new SimulationController(), "");
		bounds.setLabel("101.5;99.5;500;100");
		bounds.perform(app, panel.getTable());
		jclient.record.CustomerMonitorScanRecord record = ibm.scanData().getCustomerMonitorRecord();
		assertEquals(101.5, record.getMaxValue());
		assertEquals(99.5, record.getMinValue());
		assertEquals(500, record.getMaxCount());
		assertEquals(100, record.getMinCount());
	}

	@Test
	void maturityAndHistoricalVolatilityGoToTheSelectedContract() throws Exception {
		try (StandInServer server = new StandInServer()) {
			ClientApplication app = ClientApplication.getInstance();
			server.connect().startMarketData();
			QuoteMonitorPanel panel = StandInServer.onEventThread(() -> new QuoteMonitorPanel(app));
			ErrorCodes ibm = StandInServer.onEventThread(() -> {
				ErrorCodes c = panel.addSymbol("IBM");
				panel.getTable().setRowSelectionInterval(0, 0);
				return c;
			});
			waitUntil(() -> ibm.marketData().hasLast(), 10000);
			// the row's contract with its details (its exchange names its trading hours)
			jsecdef.SecurityDefinition def = new jsecdef.SecurityDefinition();
			def.setConid(8314);
			def.setSymbol("IBM");
			def.setSecType(jfix.SecurityType.STOCK);
			def.setExchange("SMART");
			def.setPrimaryExchange("NYSE");
			def.setCurrency("USD");
			ibm.setDefinition(def);
			List<String> out = new java.util.concurrent.CopyOnWriteArrayList<String>();
			SimulationMgr$32 maturity = new SimulationMgr$32(new SimulationController(), "");
			maturity.setTarget(new ActionTarget() {
				public void write(String line) {
					out.add(line);
				}
			});
			maturity.setLabel("20270115 15:30");
			maturity.perform(app, panel.getTable());
			waitUntil(() -> out.size() == 1, 10000);
			assertTrue(out.get(0).startsWith("Expiration date/time set to 20270115 15:30 "), out.get(0));
			assertEquals("20270115", ibm.getExpiry());
			assertEquals("1530", ibm.getExpiryTime());
			// a date alone clears the time; a text that is no date changes nothing
			maturity.setLabel("20270116");
			maturity.perform(app, panel.getTable());
			waitUntil(() -> out.size() == 2, 10000);
			assertEquals("20270116", ibm.getExpiry());
			assertEquals(null, ibm.getExpiryTime());
			maturity.setLabel("soon");
			maturity.perform(app, panel.getTable());
			waitUntil(() -> out.size() == 3, 10000);
			assertEquals("Please enter the new maturity in the format yyyyMMdd HHmm", out.get(2));
			assertEquals("20270116", ibm.getExpiry());

			SimulationMgr$43 vol = new SimulationMgr$43(new SimulationController(), "");
			vol.setTarget(maturity.getTarget());
			vol.setLabel("0.35");
			vol.perform(app, panel.getTable());
			assertEquals(0.35, ibm.getRecord().getStatistics().getHistoricalVolatility());
			vol.setLabel("reset");
			vol.perform(app, panel.getTable());
			assertEquals(Double.MAX_VALUE, ibm.getRecord().getStatistics().getHistoricalVolatility());
			assertEquals("RTHISTVOL has been reset for IBM STK SMART USD #8314", out.get(out.size() - 1));
		}
	}

	@Test
	void aTestDeskTreeIsProcessedAndItsUpdatesAddTestUsersAndGoToTheServerUntilStopped() throws Exception {
		try (StandInServer server = new StandInServer()) {
			ClientApplication app = ClientApplication.getInstance();
			server.connect().startMarketData();
			run(new SendDeskTreeUpdateAction(""), "");
			jclient.DeskTree tree = app.getServices().getDeskTreeService().getDeskTree();
			assertEquals(java.util.Arrays.asList("OptionDesk", "StockDesk", "EurDesk", "IntStockDesk"), tree.getDeskNames());
			assertEquals(11, tree.getUserNames().size());

			ToggleDeskTreeUpdatesAction updates = new ToggleDeskTreeUpdatesAction("");
			// the first update raises the last work group's user count by one and adds one test user
			String sep = jfix.FixConstants.SEPARATOR;
			String fields = ToggleDeskTreeUpdatesAction.getUser(updates);
			assertTrue(fields.contains("6743=4" + sep + "6744=demouser9" + sep), fields);
			assertTrue(fields.endsWith("6745=Demouser11" + "6744=testUser1" + sep + "6745=TestUser1" + sep), fields);
			List<String> sent = new ArrayList<String>();
			updates.setTarget(new ActionTarget() {
				public void write(String line) {
					sent.add(line);
				}
			});
			new DeskTreeUpdater(updates).run();
			assertEquals("Desk Tree update sent!", sent.get(0));
			assertEquals(2, ToggleDeskTreeUpdatesAction.getCount(updates));
			assertTrue(run(updates, "").get(0).startsWith("Invoking Desk tree updates"));
			assertEquals("Desk Tree updates stopped!", run(updates, "").get(0));
		}
	}

	@Test
	void aFundamentalsRequestAsksForTheSelectedRowsRatiosAndAnUnstreamedContractFails() throws Exception {
		try (StandInServer server = new StandInServer()) {
			ClientApplication app = ClientApplication.getInstance();
			server.connect().startMarketData();
			QuoteMonitorPanel panel = StandInServer.onEventThread(() -> new QuoteMonitorPanel(app));
			ErrorCodes ibm = StandInServer.onEventThread(() -> {
				ErrorCodes c = panel.addSymbol("IBM");
				panel.getTable().setRowSelectionInterval(0, 0);
				return c;
			});
			waitUntil(() -> ibm.marketData().hasLast() && app.getSelectedContract() == ibm, 10000);
			run(new RequestFundamentalsAction(""), "");
			waitUntil(() -> ibm.records().get(jclient.record.KeepAlivePreference.AS_IS).getCompanyRatios() != null, 10000);

			String[] failed = new String[1];
			ErrorCodes other = new ErrorCodes();
			other.setSymbol("XYZ");
			app.getServices().getFundamentalsService().request(other.getContract(), feature.company.fundamentals.types.ReportType.UPDATE,
					new feature.company.fundamentals.FundamentalsListener() {
						public void onFundamentalsLoaded(jclient.Contract2 c, feature.company.fundamentals.types.ReportType t, feature.company.fundamentals.FundamentalsData d) {
						}

						public void onFundamentalsFailed(jclient.Contract2 c, feature.company.fundamentals.types.ReportType t, String reason) {
							failed[0] = reason;
						}

						public void onFundamentalsUpdated(jclient.Contract2 c, feature.company.fundamentals.types.ReportType t, feature.company.fundamentals.FundamentalsData d) {
						}

						public void onFundamentalsStatus(jclient.Contract2 c, feature.company.fundamentals.types.ReportType t, String status) {
						}
					});
			assertEquals("No streamed contract for the fundamentals request", failed[0]);
		}
	}

	@Test
	void theOptionModelTestResolvesTheConidAtTheServerAndAsksForTheModel() throws Exception {
		try (StandInServer server = new StandInServer()) {
			server.connect().startMarketData();
			SimulationMgr$10 test = new SimulationMgr$10(new SimulationController(), "");
			List<String> out = new java.util.concurrent.CopyOnWriteArrayList<String>();
			test.setTarget(new ActionTarget() {
				public void write(String line) {
					out.add(line);
				}
			});
			test.perform(ClientApplication.getInstance(), null);
			assertEquals("Please enter conid of the SMART option or [conid];[max-interval]", out.get(0));
			test.setLabel("8314;50");
			test.perform(ClientApplication.getInstance(), null);
			waitUntil(() -> out.size() == 2, 10000);
			assertEquals("EC resolved", out.get(1));
		}
	}

	@Test
	void theSelectedOptionsUnderlyingPriceIsFollowedForTheSecondsGiven() throws Exception {
		try (StandInServer server = new StandInServer()) {
			ClientApplication app = ClientApplication.getInstance();
			server.connect().startMarketData();
			QuoteMonitorPanel panel = StandInServer.onEventThread(() -> new QuoteMonitorPanel(app));
			ErrorCodes ibm = StandInServer.onEventThread(() -> panel.addSymbol("IBM"));
			waitUntil(() -> ibm.marketData().hasLast(), 10000);
			ErrorCodes option = new ErrorCodes();
			option.setSymbol("IBM 20270115 440 C");
			option.setUnderlying(ibm);
			app.register(jclient.OrderRow.class, new jclient.OrderRow(option));
			try {
				List<String> out = new java.util.concurrent.CopyOnWriteArrayList<String>();
				SimulationMgr$39 follow = new SimulationMgr$39(new SimulationController(), "");
				follow.setTarget(new ActionTarget() {
					public void write(String line) {
						out.add(line);
					}
				});
				follow.setLabel("1");
				follow.perform(app, null);
				assertTrue(out.get(0).startsWith("Underlynig frozen price:4"), out.get(0));
				waitUntil(() -> out.get(out.size() - 1).startsWith("Un-subscribing "), 5000);
				int seen = out.size();
				Thread.sleep(1500);
				assertEquals(seen, out.size());
			} finally {
				app.register(jclient.OrderRow.class, null);
			}
		}
	}

	@Test
	void fixedTopDataGoesOntoTheSelectedRowsContract() throws Exception {
		ClientApplication app = ClientApplication.getInstance();
		QuoteMonitorPanel panel = StandInServer.onEventThread(() -> new QuoteMonitorPanel(app));
		ErrorCodes msft = StandInServer.onEventThread(() -> {
			ErrorCodes c = panel.addSymbol("MSFT");
			panel.getTable().setRowSelectionInterval(0, 0);
			return c;
		});
		new SimulationMgr$84(new SimulationController(), "").perform(app, panel.getTable());
		assertEquals(153.0, msft.marketData().getBid());
		assertEquals(155.0, msft.marketData().getAsk());
		assertEquals(150.0, msft.marketData().getLast());
		assertEquals(500, msft.marketData().getAskSize());
		assertEquals(300, msft.marketData().getLastSize());
	}
	@Test
	void theMenuNameMapFlagsUnnamedItemsButNotLabelsAndTheDumpHoldsTheServersMessages() throws Exception {
		ClientApplication app = ClientApplication.getInstance();
		app.setValue(jclient.MainWindow.HELP_LINKS_KEY, "");
		jclient.MainWindow window = StandInServer.onEventThread(() -> {
			jclient.MainWindow w = new jclient.MainWindow(app, null);
			w.init();
			return w;
		});
		try {
			List<String> out = run(new MenuNameMapAction(""), "");
			assertEquals("<<<<<<FINISHED GENERATING MENU NAME MAP>>>>>>", out.get(out.size() - 1));
			assertTrue(out.contains("Menu Item Exit does not have name set"), out.toString());
			assertFalse(out.contains("Menu Item No help links does not have name set"), out.toString());
		} finally {
			StandInServer.onEventThread(() -> {
				window.dispose();
				return null;
			});
		}

		app.dispatch(new jfix.MessageHandler("35=ZZ\u000158=recorded"));
		List<String> log = new ArrayList<String>();
		app.getMessageRecorder().dump(new obtator.jutils.MessageLog() {
			public void write(String line) {
				log.add(line);
			}
		});
		assertTrue(log.get(log.size() - 1).contains("35=ZZ|58=recorded"), log.toString());
	}
	@Test
	void aSimulatedHostLossLeavesTheLostHostOutAndTheLinkConnectsAgain() throws Exception {
		try (StandInServer server = new StandInServer()) {
			jconnection.service.ServiceConnection link = server.connect().startMarketData();
			waitUntil(() -> link.hasActiveConnection(), 10000);
			// the recovery host is the server's own route, which the link reaches over that route
			run(new SimulateConnectionsAction(""), "127.0.0.1:1;localhost:" + server.port() + "|127.0.0.1");
			assertEquals("localhost", link.getConnectionPool().firstCandidate().getHost());
			assertEquals(null, link.getConnectionPool().nextCandidate());
			Thread.sleep(300);
			waitUntil(() -> link.hasActiveConnection(), 10000);
		}
	}

	@Test
	void theLastDialogTheProgramShowedOpensAgain() throws Exception {
		javax.swing.JDialog dialog = StandInServer.onEventThread(() -> {
			javax.swing.JDialog d = new javax.swing.JDialog((java.awt.Frame) null, "Shown before");
			d.setSize(200, 100);
			d.setVisible(true);
			return d;
		});
		waitUntil(() -> ClientApplication.getInstance().getDialogManager().getLastUsedDialog() == dialog, 5000);
		StandInServer.onEventThread(() -> {
			dialog.dispose();
			return null;
		});
		run(new ShowLastUsedDialogAction(""), "");
		waitUntil(() -> dialog.isVisible(), 5000);
		StandInServer.onEventThread(() -> {
			dialog.dispose();
			return null;
		});
	}

	@Test
	void aSpecialDividendIsAddedForPrivilegedUsersOnly() throws Exception {
		try (StandInServer server = new StandInServer()) {
			ClientApplication app = ClientApplication.getInstance();
			server.connect().startMarketData();
			QuoteMonitorPanel panel = StandInServer.onEventThread(() -> new QuoteMonitorPanel(app));
			ErrorCodes ibm = StandInServer.onEventThread(() -> {
				ErrorCodes c = panel.addSymbol("IBM");
				panel.getTable().setRowSelectionInterval(0, 0);
				return c;
			});
			waitUntil(() -> app.getMainPanel().getSelectedContract() == ibm && ibm.getSecurityType() != null, 10000);
			run(new AddSpecialDividendAction(""), "");
			assertTrue(ibm.getDividendSchedule().getPayments().isEmpty());
		}
	}

	@Test
	void openingPositionRemarksGoOnTheAccountsPositionAndAContractNotHeldHasNone() throws Exception {
		try (StandInServer server = new StandInServer()) {
			ClientApplication app = ClientApplication.getInstance();
			server.connect().startMarketData();
			app.setValue("accountId", "DU1000");
			app.getPortfolio().subscribe(new jalrotor.def.AccountSpec("DU1000"));
			QuoteMonitorPanel panel = StandInServer.onEventThread(() -> new QuoteMonitorPanel(app));
			ErrorCodes ibm = StandInServer.onEventThread(() -> {
				ErrorCodes c = panel.addSymbol("IBM");
				panel.addSymbol("SPY");
				panel.getTable().setRowSelectionInterval(0, 0);
				return c;
			});
			jsecdef.SecurityDefinition def = new jsecdef.SecurityDefinition();
			def.setConid(8314);
			def.setSymbol("IBM");
			def.setSecType(jfix.SecurityType.STOCK);
			def.setExchange("SMART");
			ibm.setDefinition(def);
			waitUntil(() -> app.getPortfolio().getPosition("DU1000", 8314).hasPosition(), 10000);
			SimulationMgr$15 remarks = new SimulationMgr$15(new SimulationController(), "");
			assertEquals("IBM Opening Position Remarks:EVRULE_CONTRACT", run(remarks, "evrule").get(0));
			assertEquals(talrenex.calc.OpeningPosition.Remarks.EVRULE_CONTRACT,
					app.getPortfolio().getPosition("DU1000", 8314).getOpeningPosition().getRemarks());
			StandInServer.onEventThread(() -> {
				panel.getTable().setRowSelectionInterval(1, 1);
				return null;
			});
			assertEquals("Unable to simulate no-close price. Unsupported class:null", run(remarks, "noclose").get(0));
		} finally {
			ClientApplication.getInstance().setValue("accountId", null);
			ClientApplication.getInstance().getPortfolio().unsubscribe(new jalrotor.def.AccountSpec("DU1000"));
		}
	}

	@Test
	void aGenericTickIsAskedOfTheServerUntilItsValueCameAndOnlyABondGetsTheFixedIncomeTick() throws Exception {
		try (StandInServer server = new StandInServer()) {
			ClientApplication app = ClientApplication.getInstance();
			server.connect().startMarketData();
			QuoteMonitorPanel panel = StandInServer.onEventThread(() -> new QuoteMonitorPanel(app));
			ErrorCodes ibm = StandInServer.onEventThread(() -> {
				ErrorCodes c = panel.addSymbol("IBM");
				panel.getTable().setRowSelectionInterval(0, 0);
				return c;
			});
			waitUntil(() -> ibm.marketData().hasBid(), 10000);
			assertFalse(jutils.Logger.isValid(ibm.marketData().getTorleRelValue()));
			run(new TorleRelAction(""), "");
			assertEquals(null, app.genericTickTag(ibm, 256));
			SimulationMgr$142 monitored = new SimulationMgr$142(new SimulationController(), "");
			monitored.setTarget(new ActionTarget() {
				public void write(String line) {
				}
			});
			monitored.perform(app, panel.getTable());
			assertTrue(app.genericTickTag(ibm, 236) != null);
			waitUntil(() -> jutils.Logger.isValid(ibm.marketData().getTorleRelValue()) && app.genericTickTag(ibm, 236) == null, 10000);

			ErrorCodes bond = StandInServer.onEventThread(() -> {
				ErrorCodes c = panel.addSymbol("UST");
				panel.getTable().setRowSelectionInterval(1, 1);
				return c;
			});
			jsecdef.SecurityDefinition def = new jsecdef.SecurityDefinition();
			def.setConid(45454545);
			def.setSymbol("UST");
			def.setSecType(jfix.SecurityType.BOND);
			def.setExchange("SMART");
			bond.setDefinition(def);
			run(new TorleRelAction(""), "");
			assertTrue(app.genericTickTag(bond, 256) != null);
			waitUntil(() -> jutils.Logger.isValid(bond.marketData().getTorleRelValue()) && app.genericTickTag(bond, 256) == null, 15000);
		}
	}

	@Test
	void theNewsGapFillAnswersOneItemPerMarkerForItsSourceAndTagsTheRequest() throws Exception {
		feature.mt.shared.reuters.MarkerRequest req = new feature.mt.shared.reuters.MarkerRequest();
		req.add(new feature.mt.shared.reuters.NewsMarker("BRFG", new java.util.Date(0), 7));
		req.add(new feature.mt.shared.reuters.NewsMarker("DJNL", new java.util.Date(0), 9));
		List<feature.mt.shared.reuters.NewsItemList> answers = new ArrayList<feature.mt.shared.reuters.NewsItemList>();
		new NewsGapFillHandler().handleHistoryRequest(req, answers::add);
		assertEquals(1, answers.size());
		feature.mt.shared.reuters.NewsItemList items = answers.get(0);
		assertEquals(2, items.size());
		assertTrue(items.get(0).getTitle().startsWith("backfill responce for source: BRFG since marker time: "));
		assertEquals(7, items.get(0).getConids()[0]);
		assertTrue(items.get(1).getTitle().startsWith("backfill responce for source: DJNL "));
		assertEquals(9, items.get(1).getConids()[0]);
		assertTrue(req.toString().endsWith("[foo=bar]"));
	}
}
