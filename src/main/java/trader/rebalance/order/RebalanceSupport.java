package trader.rebalance.order;

import jclient.ClientApplication;
import jclient.Order;

import jfix.FixOrderState;

/**
 * Shows the rebalance panel for orders that can be rebalanced.
 */
public class RebalanceSupport {
	private static ClientApplication session() {
		return ClientApplication.getPlatform();
	}
	
	/**
	 * Determines whether the order can be rebalanced and shows the panel, if applicable.
	 * 
	 * @param order	The order.
	 * @return	{@code true} if panel shown; {@code false} otherwise.
	 */
	public static boolean showIfAllowed(Order order) {
		// The panel is shown only while mode is 0. In other modes the eligibility result is
		// returned without showing anything.
		boolean allowed = canRebalance(order);
		if ( mode == 0 && allowed) {
			RebalancePanel panel = new RebalancePanel(session().getMainFrame(), order);
			panel.setVisible(true);
			allowed = true;
		} 
		
		return allowed;
	}

	/**
	 * Determines whether the given order can be rebalanced.
	 * 
	 * @param	order	The order.
	 * @return	{@code true} if order is eligible; {@code false} otherwise.
	 */
	public static boolean canRebalance(Order order) {
		boolean allowed;
		if (session().isRebalanceAllowed()) {
			// The null and NEW-state checks apply only while mode is 0. In other modes, order is
			// dereferenced directly.
			if ( mode == 0 ) {
				if (order == null) {
					return false;
				}
				if (order.getState() != FixOrderState.NEW) {
					return false;
				}
			}
			allowed = order.isAllocated();
			if ( mode == 0 ) {
				if (!allowed) {
					return false;
				}
				// While mode is 0, the order must be allocated and the allocation must be manual.
				allowed = order.allocationInfo().isManual();
			}
			if ( mode != 0 ) {
				return allowed;
			}
			if (allowed) {
				return true;
			}
		}
		// Reached when rebalancing is not allowed for the session, or when the manual-allocation
		// check fails.
		allowed = false;
		
		return allowed;
	}
	
	/** Control flag; the regular checks of this package apply only while it is 0. */
	public static int mode = 0;
}
