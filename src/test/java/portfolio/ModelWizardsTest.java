package portfolio;

import static jclient.StandInServer.onEventThread;
import static jclient.StandInServer.waitUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import jalrotor.def.AccountSpec;
import jclient.ClientApplication;
import jclient.StandInServer;
import jconnection.ControlConnection;
import jconnection.service.ServiceConnection;
import jtable.row.RowTreeModel;
import obtator.jconnection.DisconnectReason;

/** The portfolio window's Models menu: cash withdrawn from a model, positions and cash transferred into it, at the stand-in. */
class ModelWizardsTest {

	private static <T extends Component> T find(Container c, String name, Class<T> type) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child) && name.equals(child.getName())) {
				return type.cast(child);
			}
			if (child instanceof Container) {
				T found = find((Container) child, name, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static JDialog wizard() {
		for (Window w : Window.getWindows()) {
			if (w instanceof JDialog && w.isShowing() && "wizard".equals(w.getName())) {
				return (JDialog) w;
			}
		}
		return null;
	}

	/** The account's cash in the currency, as the server has it now. */
	private static double cash(String account, String currency) throws Exception {
		java.util.concurrent.ArrayBlockingQueue answer = new java.util.concurrent.ArrayBlockingQueue(1);
		ClientApplication.getInstance().getModelService().requestModel(new AccountSpec(account, "Growth"), answer::add);
		jalrotor.CashBalance balance = ((portfolio.model.AccountGroup) answer.poll(10, java.util.concurrent.TimeUnit.SECONDS)).getCashBalance(currency);
		return balance == null ? Double.NaN : balance.getAmount();
	}

	private static void cashBecomes(String account, String currency, double amount) throws Exception {
		for (int i = 0; i < 20 && cash(account, currency) != amount; i++) {
			Thread.sleep(250);
		}
		assertEquals(amount, cash(account, currency));
	}

	private static void pick(PortfolioWindow window, String menuItem) throws Exception {
		ErrorCodesManager portfolio = window.getContainer().getPortfolio();
		RowTreeModel rows = portfolio.getRowModel();
		waitUntil(() -> rows.findRow("Growth") != null, 10000);
		SwingUtilities.invokeAndWait(() -> {
			for (int i = 0; i < rows.getRowCount(); i++) {
				if (rows.getRowAt(i) == rows.findRow("Growth")) {
					portfolio.getTable().setRowSelectionInterval(i, i);
				}
			}
		});
		SwingUtilities.invokeLater(() -> {
			for (Component item : window.getJMenuBar().getMenu(0).getMenuComponents()) {
				if (menuItem.equals(item.getName())) {
					((javax.swing.JMenuItem) item).doClick();
				}
			}
		});
		waitUntil(() -> wizard() != null, 10000);
	}

	private static void next() throws Exception {
		SwingUtilities.invokeAndWait(() -> find(wizard(), "next", javax.swing.JButton.class).doClick());
	}

	@Test
	void cashIsWithdrawnFromTheModelAndPositionsTransferredIntoIt() throws Exception {
		try (StandInServer server = new StandInServer()) {
			ClientApplication app = ClientApplication.getInstance();
			ControlConnection control = server.connect();
			ServiceConnection connection = control.startMarketData();
			app.setValue("accountId", "DU1000");
			// as the login registers them
			app.register(trader.cm.TradeManager.class, new trader.cm.TradeManager("DU1000", null, "USD"));
			app.register(belvalio.Settings.class, new belvalio.Settings());
			app.getAccountManager().setAccounts("DU1000,DU2000");
			app.setValue("modelEnabled", true);
			app.setValue("modelCreationAllowed", true);
			app.refreshModels();
			AtomicReference<PortfolioWindow> window = new AtomicReference<>();
			try {
				waitUntil(connection::hasActiveConnection, 10000);
				SwingUtilities.invokeAndWait(() -> window.set(PortfolioWindow.open(app, false)));

				// the model's accounts DU2001 and DU2002 hold 1,000 USD each and 500 EUR at 1.08
				pick(window.get(), "withdraw");
				JTextField amount = find(wizard(), "amount", JTextField.class);
				assertEquals("2540.00", onEventThread(amount::getText));
				SwingUtilities.invokeAndWait(() -> amount.setText("1270"));
				next();
				next();
				waitUntil(() -> wizard() == null, 10000);
				cashBecomes("DU2001", "USD", 500);
				assertEquals(250.0, cash("DU2001", "EUR"));
				cashBecomes("DU2002", "USD", 500);
				// the model's row asks for its cash again: Total Cash and the next maximum are what is left
				jclient.ModelRow growth = (jclient.ModelRow) window.get().getContainer().getPortfolio().getRowModel().findRow("Growth");
				waitUntil(() -> growth.getTotalCash() == 1270, 10000);
				assertEquals(1270.0, growth.getTotalCash());

				// half of DU2000's Core (50 IBM, 40,000 USD) goes into the model, which DU2000 holds once created there
				java.util.concurrent.ArrayBlockingQueue created = new java.util.concurrent.ArrayBlockingQueue(1);
				app.getModelManager().createModel(new AccountSpec("DU2000", "Growth"), created::add);
				assertEquals(true, created.poll(10, java.util.concurrent.TimeUnit.SECONDS));
				pick(window.get(), "transfer");
				SwingUtilities.invokeAndWait(() -> {
					find(wizard(), "accounts", JList.class).setSelectedIndex(1);
					find(wizard(), "percent", JTextField.class).setText("50");
				});
				next();
				waitUntil(() -> find(wizard(), "contracts", JList.class) != null, 10000);
				JList contracts = find(wizard(), "contracts", JList.class);
				assertEquals("IBM  50.0", onEventThread(() -> contracts.getModel().getElementAt(0).toString()));
				// nothing selected, nothing to go on with
				SwingUtilities.invokeAndWait(contracts::clearSelection);
				assertEquals(false, onEventThread(() -> find(wizard(), "next", javax.swing.JButton.class).isEnabled()));
				SwingUtilities.invokeAndWait(() -> contracts.setSelectedIndex(0));
				next();
				SwingUtilities.invokeAndWait(() -> {
					find(wizard(), "currencies", JTable.class).setValueAt(Boolean.TRUE, 0, 0);
					find(wizard(), "nominal", JCheckBox.class).setSelected(true);
				});
				next();
				waitUntil(() -> wizard() == null, 10000);
				// DU2000's values come again after the transfer
				cashBecomes("DU2000", "USD", 20000);
			} finally {
				if (window.get() != null) {
					SwingUtilities.invokeAndWait(() -> window.get().dispose());
				}
				connection.stop(DisconnectReason.DISCONNECT_BY_DESIGN);
				app.setValue("accountId", null);
			}
		}
	}

	@Test
	void aDeletedModelGoesFromItsAccountsAndThenFromTheOwner() throws Exception {
		try (StandInServer server = new StandInServer()) {
			ClientApplication app = ClientApplication.getInstance();
			ControlConnection control = server.connect();
			ServiceConnection connection = control.startMarketData();
			jclient.LoginFrame frame = new jclient.LoginFrame(new obtator.jclient.login.LoginParams("127.0.0.1", server.port(), 0,
					new obtator.jclient.login.LoginCredentials(null, null)));
			frame.setInteractive(false);
			frame.login(StandInServer.USER, StandInServer.PASSWORD);
			waitUntil(() -> frame.getLoginConnection() != null && frame.getLoginConnection().getAccounts() != null, 10000);
			// the accounts as the login names them: the advisor's and its model accounts
			trader.common.factory.ApplicationFactory.setAccounts(frame.getLoginConnection().getAccounts());
			app.refreshModels();
			app.register(trader.cm.TradeManager.class, new trader.cm.TradeManager("DU1000", null, "USD"));
			try {
				waitUntil(connection::hasActiveConnection, 10000);
				PortfolioWindow window = onEventThread(() -> PortfolioWindow.open(app, false));
				Portfolio models = window.getModels();
				RowTreeModel rows = window.getContainer().getPortfolio().getRowModel();
				waitUntil(() -> rows.findRow("Income") != null, 10000);
				java.util.concurrent.ArrayBlockingQueue answers = new java.util.concurrent.ArrayBlockingQueue(1);
				// a model of the owner DU1000 and of its account DU2000
				for (String account : new String[] { "DU1000", "DU2000" }) {
					Portfolio.getModelAgent().createModel(new AccountSpec(account, "Value"), answers::add);
					assertEquals(true, answers.poll(10, java.util.concurrent.TimeUnit.SECONDS));
				}
				Portfolio.getModelAgent().requestAccounts("Value", answers::add);
				assertEquals(new java.util.HashSet(java.util.Arrays.asList("DU1000", "DU2000")), answers.poll(10, java.util.concurrent.TimeUnit.SECONDS));

				SwingUtilities.invokeAndWait(() -> models.deleteModel("Value"));
				java.util.Set holders = null;
				for (int i = 0; i < 40 && (holders == null || !holders.isEmpty()); i++) {
					Thread.sleep(250);
					Portfolio.getModelAgent().requestAccounts("Value", answers::add);
					holders = (java.util.Set) answers.poll(10, java.util.concurrent.TimeUnit.SECONDS);
				}
				assertEquals(new java.util.HashSet(), holders);

				// Income is held by the model accounts DU2003 and DU2004: their answers lead on to the owner's delete
				SwingUtilities.invokeAndWait(() -> models.deleteModel("Income"));
				holders = null;
				for (int i = 0; i < 40 && (holders == null || !holders.isEmpty()); i++) {
					Thread.sleep(250);
					Portfolio.getModelAgent().requestAccounts("Income", answers::add);
					holders = (java.util.Set) answers.poll(10, java.util.concurrent.TimeUnit.SECONDS);
				}
				assertEquals(new java.util.HashSet(), holders);
				// and the window lists it no more
				waitUntil(() -> rows.findRow("Income") == null && rows.findRow("Growth") != null, 10000);
			} finally {
				frame.logout();
				frame.getFrame().dispose();
				for (Window w : Window.getWindows()) {
					SwingUtilities.invokeAndWait(w::dispose);
				}
				connection.stop(DisconnectReason.DISCONNECT_BY_DESIGN);
				app.setValue("accountId", null);
			}
		}
	}
}
