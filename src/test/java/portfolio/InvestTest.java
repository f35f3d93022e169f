package portfolio;

import static jclient.StandInServer.waitUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JButton;
import javax.swing.JDialog;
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

/** Models > Invest: the amount is planned in equal shares for the model's accounts, moved into the model and spent on its targets at the stand-in. */
class InvestTest {

	private static <T extends Component> T find(Container c, Class<T> type) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child)) {
				return type.cast(child);
			}
			if (child instanceof Container) {
				T found = find((Container) child, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static JButton button(Container c, String text) {
		for (Component child : c.getComponents()) {
			if (child instanceof JButton && text.equals(((JButton) child).getText())) {
				return (JButton) child;
			}
			if (child instanceof Container) {
				JButton found = button((Container) child, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static JDialog question() {
		for (Window w : Window.getWindows()) {
			if (w instanceof JDialog && w.isShowing()) {
				return (JDialog) w;
			}
		}
		return null;
	}

	private static double cash(String account) throws Exception {
		ArrayBlockingQueue answer = new ArrayBlockingQueue(1);
		ClientApplication.getInstance().getModelService().requestModel(new AccountSpec(account, "Growth"), answer::add);
		jalrotor.CashBalance balance = ((portfolio.model.AccountGroup) answer.poll(10, TimeUnit.SECONDS)).getCashBalance("USD");
		return balance == null ? Double.NaN : balance.getAmount();
	}

	@Test
	void theAmountGoesFromCoreIntoTheModelOfEachAccountThatHoldsIt() throws Exception {
		try (StandInServer server = new StandInServer()) {
			ClientApplication app = ClientApplication.getInstance();
			ControlConnection control = server.connect();
			ServiceConnection connection = control.startMarketData();
			app.getOrderManager().setSender(new jclient.OrderMessageSender(new jconnection.FixConnection(connection)));
			app.setValue("accountId", "DU1000");
			// as the login registers them
			app.register(trader.cm.TradeManager.class, new trader.cm.TradeManager("DU1000", "DU1000", "USD"));
			app.register(belvalio.Settings.class, new belvalio.Settings());
			app.getAccountManager().setAccounts("DU1000,DU2000");
			app.setValue("modelEnabled", true);
			app.refreshModels();
			AtomicReference<PortfolioWindow> window = new AtomicReference<>();
			try {
				waitUntil(connection::hasActiveConnection, 10000);
				SwingUtilities.invokeAndWait(() -> window.set(PortfolioWindow.open(app, false)));
				ErrorCodesManager portfolio = window.get().getContainer().getPortfolio();
				RowTreeModel rows = portfolio.getRowModel();
				waitUntil(() -> rows.findRow("Growth") != null, 10000);
				// the model's accounts DU2001 and DU2002 hold 1,000 USD each in the model; the owner's model holds theirs, not DU1000's 25,000
				assertEquals(1000.0, cash("DU2001"));
				assertEquals(2000.0, cash("DU1000"));
				SwingUtilities.invokeAndWait(() -> {
					for (int i = 0; i < rows.getRowCount(); i++) {
						if (rows.getRowAt(i) == rows.findRow("Growth")) {
							portfolio.getTable().setRowSelectionInterval(i, i);
						}
					}
				});
				SwingUtilities.invokeLater(() -> {
					for (Component item : window.get().getJMenuBar().getMenu(0).getMenuComponents()) {
						if ("invest".equals(item.getName())) {
							((javax.swing.JMenuItem) item).doClick();
						}
					}
				});
				waitUntil(() -> question() != null && find(question(), JTextField.class) != null, 10000);
				SwingUtilities.invokeAndWait(() -> {
					find(question(), JTextField.class).setText("10,000");
					button(question(), "OK").doClick();
				});

				// each account's orders for its share of the targets go out and fill; at market prices DU2001's 100 IBM (about
				// 443 each, bought at 150) are more than half its value, so it sells IBM
				java.util.function.Supplier<java.util.List<String>> sent = () -> {
					java.util.List<String> orders = new java.util.ArrayList<String>();
					for (jclient.Order order : app.getOrderManager().getPlacedOrders()) {
						if (order.getOrderRef() != null && order.getQuantity() > 0 && order.getFilledQuantity() == order.getQuantity()) {
							orders.add(order.getAccount().getAccountId() + " " + order.getSide() + " " + order.getContract().getSymbol());
						}
					}
					java.util.Collections.sort(orders);
					return orders;
				};
				waitUntil(() -> sent.get().size() == 4, 10000);
				assertEquals(java.util.Arrays.asList("DU2001 1 AAPL", "DU2001 2 IBM", "DU2002 1 AAPL", "DU2002 2 IBM"), sent.get());
				// the amount went from Core into the model: each account's cash in it is 1,000 + 5,000 less what its fills cost
				for (String account : new String[] { "DU2001", "DU2002" }) {
					double cost = 0;
					for (jclient.Order order : app.getOrderManager().getPlacedOrders()) {
						if (order.getOrderRef() != null && account.equals(order.getAccount().getAccountId())) {
							cost += (order.getSide() == '1' ? 1 : -1) * order.getFilledQuantity() * order.getAvgFillPrice();
						}
					}
					for (int i = 0; i < 40 && Math.abs(cash(account) - (6000 - cost)) > 0.02; i++) {
						Thread.sleep(250);
					}
					assertEquals(6000 - cost, cash(account), 0.02);
				}
				// the model's targets came from the server's summary of the model: half IBM, half AAPL
				assertEquals(50.0, app.getAdvisorManager().getModels().find("Growth").getPercentageFor("265598"));
			} finally {
				if (window.get() != null) {
					SwingUtilities.invokeAndWait(() -> window.get().dispose());
				}
				connection.stop(DisconnectReason.DISCONNECT_BY_DESIGN);
				app.setValue("accountId", null);
			}
		}
	}
}
