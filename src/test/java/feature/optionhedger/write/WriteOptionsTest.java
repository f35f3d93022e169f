package feature.optionhedger.write;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import feature.selector.TristateCheckBox;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.MainWindow;
import jclient.StandInServer;

import jcolumn.QuoteMonitorPanel;

import jconnection.ControlConnection;
import jconnection.service.ServiceConnection;

import jfix.SecurityType;

import jsecdef.SecurityDefinition;

import obtator.jconnection.DisconnectReason;

import talrenex.OptionQuery;

import trader.common.factory.ApplicationFactory;

/**
 * Write options as the quote monitor's "Write Options..." opens it: the stand-in's options of the
 * row's contract, each filled with the account's position in the underlying and the calls that
 * position covers; criteria narrow them and Refresh keeps the choices made.
 */
class WriteOptionsTest {
	@TempDir
	Path dir;

	private StandInServer server;
	private ServiceConnection connection;

	@AfterEach
	void stop() throws Exception {
		if (server == null) {
			return;
		}
		SwingUtilities.invokeAndWait(() -> {
			for (Window w : Window.getWindows()) {
				if (w.isDisplayable() && !(w instanceof MainWindow)) {
					w.dispose();
				}
			}
			if (MainWindow.getFrame() != null) {
				MainWindow.getFrame().close(false);
			}
		});
		ClientApplication.current().setValue("settingsDirectory", null);
		ClientApplication.current().setValue("accountId", null);
		connection.stop(DisconnectReason.DISCONNECT_BY_DESIGN);
		server.close();
	}

	private static <T> T find(Container c, Class<T> type) {
		for (Component child : c.getComponents()) {
			T found = type.isInstance(child) ? type.cast(child) : child instanceof Container ? find((Container) child, type) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static boolean allFilled(WriteOptions options) {
		List rows = options.getModel().getRows();
		for (Object o : rows) {
			if (!((OptionRow) o).isPopulated()) {
				return false;
			}
		}
		return !rows.isEmpty();
	}

	@Test
	void theOptionsAreFilledFromThePositionNarrowedAndRefreshedKeepingTheChoices() throws Exception {
		server = new StandInServer();
		ControlConnection control = server.connect();
		connection = control.startMarketData();
		StandInServer.waitUntil(() -> connection.hasActiveConnection(), 10000);
		ClientApplication app = ClientApplication.getInstance();
		app.setValue("settingsDirectory", dir.toString());
		// the account the logon names (stand-in's accounts.txt: 100 IBM)
		app.setValue("accountId", "DU1000");
		AtomicReference<QuoteMonitorPanel> monitor = new AtomicReference<>();
		SwingUtilities.invokeAndWait(() -> {
			ApplicationFactory.start("tester");
			monitor.set(((QuoteMonitorPanel.QuoteWindow) QuoteMonitorPanel.openWindow(app)).getPanel());
			JTextField field = find(monitor.get(), JTextField.class);
			field.setText("IBM");
			field.postActionEvent();
		});
		AtomicReference<ErrorCodes> ibm = new AtomicReference<>();
		StandInServer.waitUntil(() -> {
			for (ErrorCodes c : monitor.get().getModel().contracts()) {
				if ("IBM".equals(c.getSymbol()) && c.getConid() != 0) {
					ibm.set(c);
				}
			}
			return ibm.get() != null;
		}, 10000);

		WriteOptions options = StandInServer.onEventThread(() -> WriteOptions.open(app, ibm.get()));
		// more than ten calls: their columns are filled once the account's position came
		StandInServer.waitUntil(() -> allFilled(options), 10000);
		List rows = options.getModel().getRows();
		assertTrue(rows.size() > 10);
		OptionRow first = (OptionRow) rows.get(0);
		assertTrue(first.isCall());
		assertEquals(100.0, first.getPosition());
		assertEquals(Integer.valueOf(1), first.getQuantity().getValue());

		StandInServer.onEventThread(() -> {
			options.setCriteria(true, "430", "440", "", "20270219");
			options.load(true);
			return null;
		});
		StandInServer.waitUntil(() -> options.getModel().getRowCount() == 8 && allFilled(options), 10000);
		OptionRow put = options.getModel().getRow(0);
		assertFalse(put.isCall());
		assertEquals("20270115", put.getContract().getExpiry());
		assertEquals(430.0, put.getContract().getStrike());
		// a long position covers calls, not puts
		assertEquals(Integer.valueOf(0), put.getQuantity().getValue());

		StandInServer.onEventThread(() -> {
			options.getModel().setValueAt(Boolean.TRUE, 1, 4);
			options.getModel().setValueAt("3", 1, 6);
			options.refresh();
			return null;
		});
		StandInServer.waitUntil(() -> options.getModel().getRowCount() == 8 && options.getModel().getRow(1) != put
				&& options.getModel().getRow(0) != put, 10000);
		OptionRow kept = options.getModel().getRow(1);
		assertEquals(TristateCheckBox.State.SELECTED, kept.getCallState());
		assertEquals(Integer.valueOf(3), kept.getQuantity().getValue());
	}

	private static ErrorCodes option(int conid, String expiry, double strike, char right) {
		SecurityDefinition def = new SecurityDefinition();
		def.setConid(conid);
		def.setSymbol("IBM");
		def.setSecType(SecurityType.OPTION);
		def.setExpiry(expiry);
		def.setStrike(strike);
		def.setRight(right);
		ErrorCodes c = new ErrorCodes();
		c.setDefinition(def);
		return c;
	}

	@Test
	void theCriteriaKeepRightsStrikesExpiriesAndIdsAndAnOptionNoLongerListedIsDisconnected() throws Exception {
		ErrorCodes put = option(1, "20270115", 430, 'P');
		ErrorCodes call = option(2, "20270219", 440, 'C');
		Range any = new Range(null, null);
		// calls only unless all rights
		assertFalse(matches(put, '0', any, any, null));
		assertTrue(matches(put, '1', any, any, null));
		// both ends are included, an open end takes all
		assertTrue(matches(call, '0', new Range(Double.valueOf(430), Double.valueOf(440)), new Range(null, "20270219"), null));
		assertFalse(matches(call, '0', new Range(Double.valueOf(441), null), any, null));
		assertFalse(matches(call, '0', any, new Range(null, "20270218"), null));
		assertFalse(matches(call, '1', any, any, new HashSet(Arrays.asList(Integer.valueOf(1)))));

		WriteOptions owner = StandInServer.onEventThread(() -> new WriteOptions(call, null));
		WriteOptionsModel model = owner.getModel();
		model.setRows(Arrays.asList(new OptionRow(put), new OptionRow(call)));
		model.updateRows(Arrays.asList(new OptionRow(call)), new HashSet(Arrays.asList(Integer.valueOf(1))));
		assertEquals(1, model.getRowCount());
		assertEquals(Arrays.asList(put), WriteOptions.getDisconnectedContractList(owner));
	}

	@Test
	void theSymbolColumnShowsTheOptionsRightAsCallOrPut() throws Exception {
		ErrorCodes put = option(1, "20270115", 430, 'P');
		WriteOptionsModel model = StandInServer.onEventThread(() -> new WriteOptions(put, null)).getModel();
		model.setRows(Arrays.asList(new OptionRow(put)));
		assertEquals("IBM 20270115 430.0 P", model.getValueAt(0, 0));
	}

	private static boolean matches(ErrorCodes option, char rights, Range strikes, Range expiries, java.util.Set conids) {
		return OptionQuery.matches(option, rights, strikes, expiries, conids);
	}
}
