package talrenex;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The trades and executions of a trades window: each trade joins the row of its contract and side,
 * whose totals the row keeps.
 */
public class TradeContext {
	private final Map<String, OrderRow> groups = new LinkedHashMap<String, OrderRow>();
	private final List<Runnable> listeners = new ArrayList<Runnable>();
	private final Valuator valuator = new Valuator();
	private final List<Order> trades = new ArrayList<Order>();
	private final List<TradeListener> tradeListeners = new java.util.concurrent.CopyOnWriteArrayList<TradeListener>();

	/** Adds a trade to the row of its contract and side (a new row for the first one); the trade listeners hear it. */
	public OrderRow add(Order order) {
		OrderRow row = group(order);
		for (TradeListener listener : tradeListeners) {
			listener.onTrade(order, false);
		}
		return row;
	}

	/** The listener hears the trades held now (remembered), then each new one. */
	public void post(TradeListener listener) {
		List<Order> remembered;
		synchronized (this) {
			tradeListeners.add(listener);
			remembered = new ArrayList<Order>(trades);
		}
		for (Order order : remembered) {
			listener.onTrade(order, true);
		}
	}

	private synchronized OrderRow group(Order order) {
		trades.add(order);
		// a combo carries its underlying's symbol: its legs tell it apart
		jclient.ErrorCodes product = order.getProduct();
		String key = order.getSymbol() + (product != null && product.getLegs() != null ? " " + product.getLegs().getDescription() : "") + "/" + order.getSide();
		OrderRow row = groups.get(key);
		if (row == null) {
			row = new OrderRow(this, order, null, false);
			groups.put(key, row);
		} else {
			row.attachOrder(order, false);
		}
		fireChanged();
		return row;
	}

	public synchronized OrderRow find(String symbol, char side) {
		return groups.get(symbol + "/" + side);
	}

	public synchronized List<OrderRow> getGroupRows() {
		return new ArrayList<OrderRow>(groups.values());
	}

	public void addChangeListener(Runnable listener) {
		listeners.add(listener);
	}

	public <R> R fireChanged() {
		for (Runnable listener : new ArrayList<Runnable>(listeners)) {
			listener.run();
		}
		return null;
	}

	public static <R> R findTrailingKey(Order a0) {
		return null;
	}

	private final Registry registry = new Registry(this);

	public Registry getRegistry() {
		return registry;
	}

	public synchronized Rows getRows() {
		return new Rows(groups.values());
	}

	public Valuator getValuator() {
		return valuator;
	}

	public <R> R getNumberFormat() {
		return null;
	}

	public boolean isCollapsed() {
		return false;
	}
}
