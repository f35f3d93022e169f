package feature.pricehistory.ui;

import static jclient.StandInServer.onEventThread;
import static jclient.StandInServer.waitUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.Component;
import java.awt.Container;

import org.junit.jupiter.api.Test;

import belvalio.PriceHistoryContent;
import feature.pricehistory.PriceHistoryContext;
import feature.tape.TapeEvent;
import jclient.ClientApplication;
import jclient.ClientItem;
import jclient.ClientRecord;
import jclient.StandInServer;
import jconnection.ControlConnection;
import jfix.SecurityType;

/** The line under the price history table: why a contract shows no days. */
class ContractMessageTest {

	private static ClientItem line(Container root) {
		for (Component c : root.getComponents()) {
			if (c instanceof ClientItem) {
				return (ClientItem) c;
			}
			if (c instanceof Container && line((Container) c) != null) {
				return line((Container) c);
			}
		}
		return null;
	}

	private static ClientRecord contract(String symbol, SecurityType type) {
		ClientRecord contract = new ClientRecord();
		contract.setSymbol(symbol);
		contract.setSecurityType(type);
		return contract;
	}

	/** Sets the contract and waits for the line's refresh, which the panel runs later. */
	private static String show(PriceHistoryContext context, ClientRecord contract) throws Exception {
		onEventThread(() -> {
			context.setContract(contract);
			return null;
		});
		Thread.sleep(300);
		return onEventThread(() -> {
			ClientItem item = line(context.getTab().getPanel());
			return item.isVisible() ? item.getLabel().getText() : "";
		});
	}

	@Test
	void theLineAsksForASymbolRefusesUnsupportedContractsAndMissingPermissions() throws Exception {
		if (ClientApplication.getInstance().getSettings() == null)
			ClientApplication.getInstance().register(belvalio.Settings.class, new belvalio.Settings());
		try (StandInServer server = new StandInServer()) {
			ControlConnection control = server.connect();
			jconnection.service.ServiceConnection md = control.startMarketData();
			waitUntil(md::hasActiveConnection, 10000);
			PriceHistoryContext context = onEventThread(() -> {
				PriceHistoryContext c = new PriceHistoryContext(new PriceHistoryContent());
				c.publish(TapeEvent.Type.WINDOW_CONTAINER);
				return c;
			});
			assertEquals("Price History Window: enter a symbol", onEventThread(() -> line(context.getTab().getPanel()).getLabel().getText()));

			assertEquals(ji18n.Language.getText("Price_History_not_supported_for_this_contract"), show(context, contract("ES", SecurityType.EFP)));

			ClientRecord restricted = contract("IBM", SecurityType.STOCK);
			restricted.getEntitlements().set(false, false, true);
			assertEquals("No Permission", show(context, restricted));

			ClientRecord permitted = contract("MSFT", SecurityType.STOCK);
			permitted.getEntitlements().set(true, true, false);
			assertEquals("", show(context, permitted), "a permitted contract shows its days, no line");
			ClientRecord unknown = contract("AAPL", SecurityType.STOCK);
			assertEquals("", show(context, unknown), "permissions not known yet: the days show");
			assertFalse(line(context.getTab().getPanel()).isVisible());
		}
	}

	/** A user without real-time data: the server refuses the real-time days, and the window shows the delayed ones. */
	@Test
	void aDelayedOnlyUserGetsTheDelayedDays() throws Exception {
		if (ClientApplication.getInstance().getSettings() == null)
			ClientApplication.getInstance().register(belvalio.Settings.class, new belvalio.Settings());
		java.io.File settings = java.io.File.createTempFile("standin", ".properties");
		settings.deleteOnExit();
		java.nio.file.Files.writeString(settings.toPath(), "port=0\nuser.viewer=viewer42\nmarketdata.viewer=delayed\n");
		java.net.ServerSocket socket = standin.HostStandIn.start(settings.getPath());
		try {
			ControlConnection control = new ControlConnection(new obtator.jconnection.Route("127.0.0.1", socket.getLocalPort()),
					new obtator.jclient.login.LoginCredentials("viewer", "viewer42"), null);
			ClientApplication.getInstance().setControlConnection(control);
			jconnection.service.ServiceConnection md = control.startMarketData();
			waitUntil(md::hasActiveConnection, 10000);
			PriceHistoryContext context = onEventThread(() -> {
				PriceHistoryContext c = new PriceHistoryContext(new PriceHistoryContent());
				c.publish(TapeEvent.Type.WINDOW_CONTAINER);
				return c;
			});
			show(context, contract("IBM", SecurityType.STOCK));
			// the refused query is asked again for delayed data, whose days show
			waitUntil(() -> {
				java.util.List days = context.getNavigator().getEntriesForContract(context.getNavigator().getCurrentContract());
				return days != null && days.size() > 5;
			}, 10000);
		} finally {
			socket.close();
			standin.HostStandIn.dropConnections();
		}
	}
}
