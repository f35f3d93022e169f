package jalrotor.postexpiry;

import static jclient.StandInServer.onEventThread;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.Arrays;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import jclient.StandInServer;
import jconnection.ControlConnection;
import jconnection.service.ServiceConnection;
import obtator.jconnection.DisconnectReason;

/** The post-expiry panel: a group's row opens its children, a selected row shows its contract's details. */
class PostExpiryPanelTest {

	@Test
	void groupRowOpensItsChildrenAndSelectionShowsDetails() throws Exception {
		try (StandInServer server = new StandInServer()) {
			ControlConnection control = server.connect();
			ServiceConnection connection = control.startMarketData();
			try {
				ContractGroup group = new ContractGroup(100, 30);
				group.addConIds(Arrays.asList(272093));
				group.addContracts(Arrays.asList(new ContractItem(272093, 100), new ContractItem(265598, 50)));
				MarginRequestBatch batch = new MarginRequestBatch();
				batch.addGroup(group);
				PostExpiryPanel panel = onEventThread(PostExpiryPanel::new);
				JTable table = PostExpiryPanel.tableOf(panel);
				panel.load(batch);
				StandInServer.waitUntil(() -> table.getRowCount() == 1, 5000);
				assertEquals("MICROSOFT CORP", onEventThread(() -> table.getValueAt(0, 0)));
				SwingUtilities.invokeAndWait(() -> PostExpiryPanel.modelOf(panel).toggle(0));
				assertEquals(2, onEventThread(table::getRowCount));
				assertEquals("    - APPLE INC", onEventThread(() -> table.getValueAt(1, 0)));

				SwingUtilities.invokeAndWait(() -> table.setRowSelectionInterval(1, 1));
				StandInServer.waitUntil(() -> PostExpiryPanel.getDetailsPanel(panel) != null, 5000);
				assertEquals("AAPL", PostExpiryPanel.getDetailsPanel(panel).getContract().getSymbol());
				assertNotNull(PostExpiryPanel.getChartPanel(panel));
			} finally {
				connection.stop(DisconnectReason.DISCONNECT_BY_DESIGN);
			}
		}
	}
}
