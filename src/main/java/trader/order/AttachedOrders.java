package trader.order;

import belvalio.AttachedOrderData2;
import jclient.ClientApplication;
import jclient.Order;
import jclient.OrderManager;
import jibtypes.OrderAction;
import jibtypes.OrderState;
import pelbetec.QuantityParams;

public class AttachedOrders {
	/** A child whose parent is in the list is dropped from it: it goes out with its parent. */
	public static Order[] prepareForTransmit(Order[] orders) {
		java.util.List list = java.util.Arrays.asList(orders);
		java.util.List result = new java.util.ArrayList();
		for (int i = 0; i < orders.length; i++) {
			if (orders[i].getParent() == null || !list.contains(orders[i].getParent()))
				result.add(orders[i]);
		}
		return (Order[]) result.toArray(new Order[result.size()]);
	}

	public static <R> R getAttachType(Order parent) {
		return null;
	}

	/**
	 * BRACKET attaches a profit taker and a stop loss, STOP a stop loss (STOP_LIMIT one limited at its
	 * stop price, TRAIL one trailing by the offset), from the order's attached-order settings.
	 */
	public static <R> R attach(Order parent, OrderState type, OrderSource source, Object a3) {
		AttachedOrderData2 data = parent.getOrderSettings().getAttachedData();
		if (type == OrderState.BRACKET)
			return attachBracket(parent, data.getPrimaryChild().resolve(data.getBasis()), data.getSecondaryChild().resolve(data.getBasis()), source, a3);
		if (type == OrderState.STOP || type == OrderState.STOP_LIMIT || type == OrderState.TRAIL)
			return (R) child(parent, type, -((Double) data.getSecondaryChild().resolve(data.getBasis())), 0, source);
		return null;
	}

	/** Attaches a profit-taking limit child. */
	public static <R> R addChild(Order parent, OrderSource source, Object callbacks) {
		AttachedOrderData2 data = parent.getOrderSettings().getAttachedData();
		return (R) child(parent, OrderState.LMT, (Double) data.getPrimaryChild().resolve(data.getBasis()), 0, source);
	}

	/**
	 * The default profit taker and stop loss of the settings, of their default quantity; the stop loss
	 * goes first when the child-first flag is set. Gives the first child.
	 */
	public static <R> R attachWithDefaults(Order parent, OrderSource source, AttachedOrderData2 settings, boolean childFirst, boolean a4, QuantityParams quantityParams, AttachCallbacks callbacks) {
		int quantity = ((Number) settings.getQuantity()).intValue();
		double profit = ((Number) settings.getPrimaryChild().resolve(settings.getBasis())).doubleValue();
		double loss = ((Number) settings.getSecondaryChild().resolve(settings.getBasis())).doubleValue();
		if (childFirst) {
			Order first = child(parent, OrderState.STOP, -loss, quantity, source);
			child(parent, OrderState.LMT, profit, quantity, source);
			return (R) first;
		}
		Order first = child(parent, OrderState.LMT, profit, quantity, source);
		child(parent, OrderState.STOP, -loss, quantity, source);
		return (R) first;
	}

	/** Attaches a stop-loss child, the second offset away on the loss side. */
	public static <R> R addRollbackChild(Order parent, OrderSource source, AttachCallbacks callbacks) {
		AttachedOrderData2 data = parent.getOrderSettings().getAttachedData();
		return (R) child(parent, OrderState.STOP, -((Number) data.getSecondaryChild().resolve(data.getBasis())).doubleValue(), 0, source);
	}

	/** A profit-taking child, only when the order has no child yet (null otherwise). */
	public static <R> R addImcChild(Order parent, OrderSource source, AttachCallbacks callbacks) {
		for (Object o : ClientApplication.getInstance().getOrderManager().getOrders()) {
			if (((Order) o).getParent() == parent)
				return null;
		}
		return addChild(parent, source, callbacks);
	}

	/** A limit child the first offset away from the parent's price on its profit side, a stop child the second on its loss side. */
	public static <R> R attachBracket(Order parent, Object profitOffset, Object lossOffset, OrderSource source, Object a4) {
		return attachBracketWithQuantity(parent, profitOffset, lossOffset, 0, source, AttachCallbacks.NONE);
	}

	public static <R> R attachBracketWithQuantity(Order parent, Object profitOffset, Object lossOffset, Object requestedQuantity, OrderSource source, AttachCallbacks callbacks) {
		int quantity = ((Number) requestedQuantity).intValue();
		child(parent, OrderState.LMT, ((Number) profitOffset).doubleValue(), quantity, source);
		return (R) child(parent, OrderState.STOP, -((Number) lossOffset).doubleValue(), quantity, source);
	}

	/**
	 * A child on the parent's other side at the parent's price (a market parent's: the last price) moved
	 * by the offset (toward profit when positive), of the quantity (0: the parent's). It goes out with the
	 * parent, or at once when the parent is out already.
	 */
	private static Order child(Order parent, OrderState type, double offset, int quantity, OrderSource source) {
		boolean buy = parent.getAction() == OrderAction.BUY;
		Order child = new Order();
		child.setParent(parent);
		child.setContract(parent.getContract());
		child.setAction(buy ? OrderAction.SELL : OrderAction.BUY);
		child.setQuantity(quantity > 0 ? quantity : (int) parent.getQuantity());
		child.setOrderType(type);
		double base = parent.getPrimaryPrice() != 0 ? parent.getPrimaryPrice() : parent.getContract().marketData().getLast();
		double price = base + (buy ? offset : -offset);
		if (type == OrderState.STOP || type == OrderState.TRAIL)
			child.setStopPrice(price);
		else if (type == OrderState.STOP_LIMIT) {
			child.setStopPrice(price);
			child.setPrimaryPrice(price);
		} else
			child.setPrimaryPrice(price);
		if (type == OrderState.TRAIL)
			child.setAuxPrice(Math.abs(offset));
		child.setAccount(parent.getAccount());
		child.setSource(source);
		OrderManager manager = ClientApplication.getInstance().getOrderManager();
		if (parent.getOrderRef() != null)
			manager.transmit(child);
		else
			manager.prepare(child);
		return child;
	}
}
