package feature.configure.order.attached;

import belvalio.AttachedOrderData2;
import jclient.ClientApplication;
import jclient.Order;
import jclient.OrderManager;
import jibtypes.OrderAction;
import jibtypes.OrderState;
import trader.order.AttachCallbacks;
import trader.order.AttachFlags;
import trader.order.OrderSource;

public class AttachedOrderConfig {
	/** True when children were attached to the order (they wait, unsent, with it), so the view shows them. */
	public static boolean isRefreshNeeded(Order a0, AttachFlags a1) {
		for (Order child : ClientApplication.getInstance().getOrderManager().getPlacedOrders()) {
			if (child.getParent() == a0 && child.getOrderRef() == null) {
				return true;
			}
		}
		return false;
	}

	public static boolean isChildFirst(AttachedOrderData2 a0, Order a1) {
		return false;
	}

	/**
	 * Moves the order's children that have not gone out yet to the offsets of the settings: the
	 * limit child the profit offset from the parent's price (a market parent's: the last price), a stop
	 * child the loss offset.
	 */
	public static <R> R update(AttachedOrderData2 a0, Order a1, OrderSource a2, AttachCallbacks a3) {
		OrderManager manager = ClientApplication.getInstance().getOrderManager();
		boolean buy = a1.getAction() == OrderAction.BUY;
		double profit = ((Number) a0.getPrimaryChild().resolve(a0.getBasis())).doubleValue();
		double loss = ((Number) a0.getSecondaryChild().resolve(a0.getBasis())).doubleValue();
		double price = a1.getPrimaryPrice() != 0 ? a1.getPrimaryPrice() : a1.getContract().marketData().getLast();
		for (Order child : manager.getPlacedOrders()) {
			if (child.getParent() != a1 || child.getOrderRef() != null) {
				continue;
			}
			if (child.getOrderType() == OrderState.LMT) {
				child.setPrimaryPrice(price + (buy ? profit : -profit));
			} else if (child.getOrderType() == OrderState.STOP) {
				child.setStopPrice(price - (buy ? loss : -loss));
			} else {
				continue;
			}
			child.setSource(a2);
			manager.refresh(child);
		}
		return null;
	}
}
