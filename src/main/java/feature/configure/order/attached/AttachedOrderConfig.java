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
	public static boolean isRefreshNeeded(Order order, AttachFlags flags) {
		for (Order child : ClientApplication.getInstance().getOrderManager().getPlacedOrders()) {
			if (child.getParent() == order && child.getOrderRef() == null) {
				return true;
			}
		}
		return false;
	}

	public static boolean isChildFirst(AttachedOrderData2 data, Order order) {
		return false;
	}

	/**
	 * Moves the order's children that have not gone out yet to the offsets of the settings: the
	 * limit child the profit offset from the parent's price (a market parent's: the last price), a stop
	 * child the loss offset.
	 */
	public static <R> R update(AttachedOrderData2 data, Order order, OrderSource source, AttachCallbacks callbacks) {
		OrderManager manager = ClientApplication.getInstance().getOrderManager();
		boolean buy = order.getAction() == OrderAction.BUY;
		double profit = ((Number) data.getPrimaryChild().resolve(data.getBasis())).doubleValue();
		double loss = ((Number) data.getSecondaryChild().resolve(data.getBasis())).doubleValue();
		double price = order.getPrimaryPrice() != 0 ? order.getPrimaryPrice() : order.getContract().marketData().getLast();
		for (Order child : manager.getPlacedOrders()) {
			if (child.getParent() != order || child.getOrderRef() != null) {
				continue;
			}
			if (child.getOrderType() == OrderState.LMT) {
				child.setPrimaryPrice(price + (buy ? profit : -profit));
			} else if (child.getOrderType() == OrderState.STOP) {
				child.setStopPrice(price - (buy ? loss : -loss));
			} else {
				continue;
			}
			child.setSource(source);
			manager.refresh(child);
		}
		return null;
	}
}
