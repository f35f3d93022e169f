package feature.models.checkbalance;

import static jclient.StandInServer.waitUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import feature.indicator.quotedetail.AllocationEntry;
import jclient.ClientApplication;
import jclient.StandInServer;
import jconnection.ControlConnection;
import jconnection.service.ServiceConnection;
import obtator.jconnection.DisconnectReason;

class CheckBalanceModelTest {

	private final ClientApplication app = ClientApplication.getInstance();

	@BeforeEach
	void settings() {
		app.register(belvalio.Settings.class, new belvalio.Settings());
	}

	@AfterEach
	void reset() {
		app.setValue("connected", null);
		app.setValue("modelEnabled", null);
		app.setValue("accountId", null);
	}

	@Test
	void theUnbalancedModelsOfTheAccountAreFoundOnTheServer() throws Exception {
		try (StandInServer server = new StandInServer()) {
			ControlConnection control = server.connect();
			ServiceConnection connection = control.startMarketData();
			try {
				waitUntil(connection::hasActiveConnection, 10000);
				app.setValue("accountId", "DU1000");
				app.setValue("connected", true);
				// an advisor's login (several accounts) allows the models
				trader.common.factory.ApplicationFactory.setAccounts("DU1000,DU2000");

				CheckBalanceModel model = new CheckBalanceModel();
				List<LoadState> states = new CopyOnWriteArrayList<>();
				model.addStateListener(s -> states.add((LoadState) s));
				List<List> got = new CopyOnWriteArrayList<>();
				model.requestModels(l -> got.add((List) l));
				model.load();
				waitUntil(() -> got.size() == 1, 10000);

				// Growth holds 58.8% IBM against a 50% target; Income holds its 100% MSFT
				List unbalanced = got.get(0);
				assertEquals(1, unbalanced.size());
				assertEquals("Growth", ((UnbalancedModel) unbalanced.get(0)).getAccount());
				// the first off-share contract the account's position set yields is named (a hash set: either)
				String hint = ((UnbalancedModel) unbalanced.get(0)).getHintText();
				assertTrue(hint.equals("DU2002 holds 20 AAPL; its share of the model is 38")
						|| hint.startsWith("DU2002 holds 100 IBM; its share of the model is "), hint);
				// loading counted both models, then the results reset the state
				assertTrue(states.stream().anyMatch(s -> s.getTotal() == 2));
				assertSame(LoadState.EMPTY, states.get(states.size() - 1));
			} finally {
				connection.stop(DisconnectReason.DISCONNECT_BY_DESIGN);
			}
		}
	}

	@Test
	void withoutAConnectionOrModelsTheListIsEmptyAtOnce() {
		CheckBalanceModel model = new CheckBalanceModel();
		List<List> got = new CopyOnWriteArrayList<>();
		model.subscribeModels(l -> got.add((List) l));
		model.load();
		assertEquals(List.of(List.of()), got);

		app.setValue("connected", true);
		model.load();
		assertEquals(2, got.size());
		assertTrue(got.get(1).isEmpty());
	}

	private static JLabel shownCard(Container c) {
		for (Component child : c.getComponents()) {
			if (c.getLayout() instanceof CardLayout && child.isVisible() && child instanceof JLabel) {
				return (JLabel) child;
			}
			JLabel found = child instanceof Container ? shownCard((Container) child) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	void anEmptyListShowsItsMessageInTheWindow() throws Exception {
		// not connected: Check Model Balance's window gets an empty list at once
		SwingUtilities.invokeAndWait(() -> app.getFactories().getModelBalanceFactory().showPanel(null));
		try {
			JLabel shown = null;
			for (Window w : Window.getWindows()) {
				shown = w.isShowing() && shown == null ? shownCard(w) : shown;
			}
			assertTrue(shown.getText().startsWith("All models are in balance"), shown.getText());
		} finally {
			SwingUtilities.invokeAndWait(() -> {
				for (Window w : Window.getWindows()) {
					w.dispose();
				}
				app.getFactories().getModelBalanceFactory().resetPanel();
			});
		}
	}

	@Test
	void deviationInLotsAndTheThresholdOfAnEntry() {
		// global 1000 at a quarter is 250 against 200 held: 5 lots of 10
		assertEquals(5.0, CheckBalanceModel.deviationOf(1000, 200, 0.25, 10));
		assertEquals(-2.0, CheckBalanceModel.deviationOf(100, 60, 0.4, 10));

		app.getFeatures().getModelBalanceConfig().setThreshold(2);
		assertTrue(CheckBalanceModel.isUnbalancedEntry(new AllocationEntry("8314", 50, 52.5)));
		assertTrue(CheckBalanceModel.isUnbalancedEntry(new AllocationEntry("8314", 50, 47.9)));
		assertFalse(CheckBalanceModel.isUnbalancedEntry(new AllocationEntry("8314", 50, 51.5)));
	}

	@Test
	void theThresholdShownIsTheThresholdSaved() {
		ModelBalanceConfig config = app.getFeatures().getModelBalanceConfig();
		config.setThreshold(2);
		CheckBalancePanel panel = new CheckBalancePanel(null);
		panel.loadConfig(config);
		panel.saveConfig(config);
		assertEquals(2.0, config.getThreshold());
	}
}
