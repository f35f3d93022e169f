package pelbetec.privatehk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.StandInServer;
import jcolumn.QuoteMonitorPanel;
import pelbetec.HotkeyDispatcher;

/** The simulation console opens on the focused quote monitor where simulation is enabled, and its actions act on the selected row. */
class SimulationConsoleTest {

	@AfterEach
	void close() throws Exception {
		StandInServer.onEventThread(() -> {
			SimFrame frame = SimulationMgr.getDialog(SimulationController.getInstance());
			if (frame != null) {
				frame.dispose();
			}
			return null;
		});
		ClientApplication.getInstance().setValue("simulationEnabled", null);
	}

	private static <T extends Component> List<T> find(Container c, Class<T> type, List<T> found) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child)) {
				found.add(type.cast(child));
			}
			if (child instanceof Container) {
				find((Container) child, type, found);
			}
		}
		return found;
	}

	private static void press(Component on) {
		KeyEvent key = new KeyEvent(on, KeyEvent.KEY_PRESSED, System.currentTimeMillis(),
				HotkeyDispatcher.SIMULATION_KEY.getModifiers(), KeyEvent.VK_S, KeyEvent.CHAR_UNDEFINED);
		HotkeyDispatcher.INSTANCE.dispatchKeyEvent(key);
	}

	/** Runs the listed action of that name with the parameters, as the console's OK does. */
	private static void run(SimFrame frame, String action, String params) {
		JTable table = find(frame.getContentPane(), JTable.class, new ArrayList<JTable>()).get(0);
		for (int row = 0; row < table.getRowCount(); row++) {
			if (action.equals(table.getValueAt(row, 0))) {
				table.setRowSelectionInterval(row, row);
			}
		}
		List<JTextField> fields = find(frame.getContentPane(), JTextField.class, new ArrayList<JTextField>());
		fields.get(fields.size() - 1).setText(params);
		for (AbstractButton b : find(frame.getContentPane(), AbstractButton.class, new ArrayList<AbstractButton>())) {
			if ("OK".equals(b.getText())) {
				b.doClick();
			}
		}
	}

	@Test
	void theConsoleHaltsTheSelectedRowWhereSimulationIsEnabled() throws Exception {
		ClientApplication app = ClientApplication.getInstance();
		ErrorCodes contract = new ErrorCodes();
		contract.setSymbol("MSFT");
		QuoteMonitorPanel panel = StandInServer.onEventThread(() -> {
			QuoteMonitorPanel p = new QuoteMonitorPanel(app);
			p.getModel().addContract(null, contract);
			p.getTable().setRowSelectionInterval(0, 0);
			return p;
		});
		// not enabled: the key opens nothing
		StandInServer.onEventThread(() -> {
			press(panel.getTable());
			return null;
		});
		assertNull(SimulationMgr.getDialog(SimulationController.getInstance()));

		app.setValue("simulationEnabled", Boolean.TRUE);
		SimFrame console = StandInServer.onEventThread(() -> {
			press(panel.getTable());
			SimFrame frame = SimulationMgr.getDialog(SimulationController.getInstance());
			assertTrue(frame.isShowing());
			run(frame, "Toggle the trading halt of the selected contract", "");
			return frame;
		});
		StandInServer.waitUntil(() -> contract.marketData().isHalted(), 3000);
		assertEquals("MSFT (halted)", StandInServer.onEventThread(() -> {
			JTable t = panel.getTable();
			return ((javax.swing.JLabel) t.prepareRenderer(t.getCellRenderer(0, 0), 0, 0)).getText();
		}));
		// the action reports to the console's output
		StandInServer.waitUntil(() -> find(console.getContentPane(), JTextArea.class, new ArrayList<JTextArea>()).get(0).getText().startsWith("HALTED conid="), 3000);
	}

	@Test
	void theConsoleOpensOnAPlainManagerWhereSimulationIsEnabled() throws Exception {
		ClientApplication.getInstance().setValue("simulationEnabled", Boolean.TRUE);
		SimulationMgr mgr = new SimulationMgr();
		SimFrame frame = StandInServer.onEventThread(() -> mgr.show(null));
		try {
			assertTrue(frame.isShowing());
		} finally {
			StandInServer.onEventThread(() -> {
				frame.dispose();
				return null;
			});
		}
	}

	@Test
	void theFilterKeepsTheActionsWhoseNamesHoldItsTextInAnyCase() throws Exception {
		SimulationController sim = new SimulationController();
		ActionTableModel model = new ActionTableModel(sim);
		int all = model.getRowCount();
		assertEquals(sim.getActions().size(), all);
		model.setFilter("BULLETIN");
		assertEquals(3, model.getRowCount());
		for (int i = 0; i < model.getRowCount(); i++) {
			assertTrue(((String) model.getValueAt(i, 0)).toLowerCase().contains("bulletin"));
		}
		model.setFilter("no such action");
		assertEquals(0, model.getRowCount());
		model.setFilter("");
		assertEquals(all, model.getRowCount());
	}
}
