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
	public static Order[] prepareForTransmit(Order[] a0) {
		java.util.List list = java.util.Arrays.asList(a0);
		java.util.List result = new java.util.ArrayList();
		for (int i = 0; i < a0.length; i++) {
			if (a0[i].getParent() == null || !list.contains(a0[i].getParent()))
				result.add(a0[i]);
		}
		return (Order[]) result.toArray(new Order[result.size()]);
	}

	public static <R> R getAttachType(Order a0) {
		return null;
	}

	/**
	 * BRACKET attaches a profit taker and a stop loss, STOP a stop loss (STOP_LIMIT one limited at its
	 * stop price, TRAIL one trailing by the offset), from the order's attached-order settings.
	 */
	public static <R> R attach(Order a0, OrderState a1, OrderSource a2, Object a3) {
		AttachedOrderData2 data = a0.getOrderSettings().getAttachedData();
		if (a1 == OrderState.BRACKET)
			return attachBracket(a0, data.getPrimaryChild().resolve(data.getBasis()), data.getSecondaryChild().resolve(data.getBasis()), a2, a3);
		if (a1 == OrderState.STOP || a1 == OrderState.STOP_LIMIT || a1 == OrderState.TRAIL)
			return (R) child(a0, a1, -((Double) data.getSecondaryChild().resolve(data.getBasis())), 0, a2);
		return null;
	}

	/** Attaches a profit-taking limit child. */
	public static <R> R addChild(Order a0, OrderSource a1, Object a2) {
		AttachedOrderData2 data = a0.getOrderSettings().getAttachedData();
		return (R) child(a0, OrderState.LMT, (Double) data.getPrimaryChild().resolve(data.getBasis()), 0, a1);
	}

	/**
	 * The default profit taker and stop loss of the settings, of their default quantity; the stop loss
	 * goes first when the child-first flag is set. Gives the first child.
	 */
	public static <R> R attachWithDefaults(Order a0, OrderSource a1, AttachedOrderData2 a2, boolean a3, boolean a4, QuantityParams a5, AttachCallbacks a6) {
		int quantity = ((Number) a2.getQuantity()).intValue();
		double profit = ((Number) a2.getPrimaryChild().resolve(a2.getBasis())).doubleValue();
		double loss = ((Number) a2.getSecondaryChild().resolve(a2.getBasis())).doubleValue();
		if (a3) {
			Order first = child(a0, OrderState.STOP, -loss, quantity, a1);
			child(a0, OrderState.LMT, profit, quantity, a1);
			return (R) first;
		}
		Order first = child(a0, OrderState.LMT, profit, quantity, a1);
		child(a0, OrderState.STOP, -loss, quantity, a1);
		return (R) first;
	}

	/** Attaches a stop-loss child, the second offset away on the loss side. */
	public static <R> R addRollbackChild(Order a0, OrderSource a1, AttachCallbacks a2) {
		AttachedOrderData2 data = a0.getOrderSettings().getAttachedData();
		return (R) child(a0, OrderState.STOP, -((Number) data.getSecondaryChild().resolve(data.getBasis())).doubleValue(), 0, a1);
	}

	/** A profit-taking child, only when the order has no child yet (null otherwise). */
	public static <R> R addImcChild(Order a0, OrderSource a1, AttachCallbacks a2) {
		for (Object o : ClientApplication.getInstance().getOrderManager().getOrders()) {
			if (((Order) o).getParent() == a0)
				return null;
		}
		return addChild(a0, a1, a2);
	}

	/** A limit child the first offset away from the parent's price on its profit side, a stop child the second on its loss side. */
	public static <R> R attachBracket(Order a0, Object a1, Object a2, OrderSource a3, Object a4) {
		return attachBracketWithQuantity(a0, a1, a2, 0, a3, AttachCallbacks.NONE);
	}

	public static <R> R attachBracketWithQuantity(Order a0, Object a1, Object a2, Object a3, OrderSource a4, AttachCallbacks a5) {
		int quantity = ((Number) a3).intValue();
		child(a0, OrderState.LMT, ((Number) a1).doubleValue(), quantity, a4);
		return (R) child(a0, OrderState.STOP, -((Number) a2).doubleValue(), quantity, a4);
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
