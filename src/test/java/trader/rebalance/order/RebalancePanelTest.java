package trader.rebalance.order;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.event.WindowEvent;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

import jalrotor.AccountValue;
import jalrotor.def.AccountSpec;
import jclient.ClientApplication;
import jclient.Order;
import jfa.profiles.AllocationProfile;

class RebalancePanelTest {

	@Test
	void closingTheWindowReleasesTheTableAndTheCashSubscription() {
		Order order = new Order();
		order.setAllocationProfile(new AllocationProfile("p", new AllocationProfile.Allocations(), 3));
		RebalancePanel panel = new RebalancePanel(null, order);
		AllocationTableModel model = RebalancePanel.getModel(panel);
		int[] events = new int[1];
		model.addTableModelListener(e -> events[0]++);
		panel.dispatchEvent(new WindowEvent(panel, WindowEvent.WINDOW_CLOSING));

		assertFalse(Arrays.asList(model.getTableModelListeners()).contains(RebalancePanel.getTable(panel)));
		ClientApplication.getInstance().getAccountNotifier().fireAccountValues(new AccountValue[] {
				new AccountValue(null, new AccountSpec("DU1000"), "TotalCashValue", "100", "USD") });
		assertEquals(0, events[0]);
	}
}
