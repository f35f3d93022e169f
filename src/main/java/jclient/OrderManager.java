package jclient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jfix.MessageHandler;

import trader.order.ClientJob;
import trader.order.OrderSource;

/**
 * The application's orders: it keeps each order placed, prepares, transmits and cancels them through
 * its sender (none until a connection is set, then orders stay local).
 */
public class OrderManager extends trader.order.OrderManager {
	private final List<Order> placed = new ArrayList<>();
	private final Queues queues = new Queues();
	private final EditorDispatcher editorDispatcher = new EditorDispatcher();
	private OrderMessageSender sender;
	private int nextOrderId;
	// the orders sent, by the reference (11) their replies carry
	private final Map<String, Order> sent = new ConcurrentHashMap<>();
	// told of every order added or moved on by a reply
	private final List<Runnable> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();

	public void addChangeListener(Runnable listener) {
		listeners.add(listener);
	}

	private void changed() {
		for (Runnable listener : listeners) {
			listener.run();
		}
	}

	public void setSender(OrderMessageSender sender) {
		this.sender = sender;
	}

	public synchronized List<Order> getPlacedOrders() {
		return new ArrayList<>(placed);
	}

	public List<Order> getOrders() {
		return getPlacedOrders();
	}

	/** A request for the ids of the orders placed for the accounts. */
	public talrenex.OrderIdRequest createRequest(talrenex.ExecutionTracker accounts) {
		return new talrenex.OrderIdRequest(this, accounts);
	}

	/** The contract of the placed order with the id, or null. */
	public synchronized ErrorCodes findOrder(int orderId) {
		for (Order order : placed) {
			if (order.getOrderId() == orderId) {
				return order.getContract();
			}
		}
		return null;
	}

	public void placeOrder(Order order, ErrorCodes contract) {
		if (contract != null) {
			order.setContract(contract);
		}
		synchronized (this) {
			placed.add(order);
		}
		transmit(order);
	}

	/** Shows the status text on the order and tells the listeners. */
	public void setStatus(Order order, String status) {
		order.setStatusText(status);
		changed();
	}

	public void prepare(Order order) {
		synchronized (this) {
			if (!placed.contains(order)) {
				placed.add(order);
				order.clearChanges();
			}
			if (order.getOrderId() == 0) {
				order.setOrderId(++nextOrderId);
			}
		}
		changed();
	}

	public void transmit(Order order) {
		prepare(order);
		OrderMessageSender s = sender;
		if (s != null) {
			synchronized (s) {
				if (order.getOrderRef() == null) {
					s.generateRef();
					order.setOrderRef(s.getRef());
				}
				else {
					// a working order's changes go out under the reference (11) it was sent with
					s.setRef(order.getOrderRef());
				}
				sent.put(s.getRef(), order);
				order.getLifecycleState().applySend(order, false);
				s.sendOrderMessage(order);
				order.markSent();
			}
			// its attached children go out with it
			for (Order child : getPlacedOrders()) {
				if (child.getParent() == order && child.getOrderRef() == null) {
					transmit(child);
				}
			}
		}
	}

	/** Tells the windows that list the orders that the order changed. */
	public void refresh(Order order) {
		changed();
	}

	/** Takes the order off the list of the session's orders. */
	public void remove(Order order) {
		synchronized (this) {
			placed.remove(order);
		}
		changed();
	}

	public void transmitAll(Order[] orders) {
		for (int i = 0; i < orders.length; i++) {
			transmit(orders[i]);
		}
	}

	public void cancel(Order order) {
		// a filled or cancelled order is done: nothing goes out for it
		if (order.isClosed()) {
			return;
		}
		OrderMessageSender s = sender;
		if (s == null || order.getOrderRef() == null) {
			order.getLifecycleState().applyCancel(order, false);
			changed();
			return;
		}
		synchronized (s) {
			s.setRef(order.getOrderRef());
			order.getLifecycleState().applySend(order, true);
			s.sendCancel(order);
		}
	}

	/** The orders that went out and are neither filled nor cancelled. */
	public synchronized Order[] getWorkingOrders() {
		List<Order> working = new ArrayList<>();
		for (Order order : placed) {
			if (order.isCancelable()) {
				working.add(order);
			}
		}
		return working.toArray(new Order[0]);
	}

	/** Cancels each order at the server (it stays listed) and tells the callback of it. */
	public void deactivate(Order[] orders, trader.order.proc.OrderCallback callback, trader.order.BatchMode mode) {
		for (int i = 0; i < orders.length; i++) {
			cancel(orders[i]);
			if (callback != null) {
				callback.onOrder(new trader.order.OrderRequest(), orders[i]);
			}
		}
	}

	/** Tells the windows that list the orders that the order was moved on (by the type's tool). */
	public void updateOrder(Order order, trader.order.OrderUpdateType type) {
		changed();
	}

	public void route(Order order, OrderSource source) {
		order.setSource(source);
		transmit(order);
	}

	public void routeActive(Order[] orders, OrderSource source, boolean transmitNow, boolean confirm) {
		for (int i = 0; i < orders.length; i++) {
			orders[i].setSource(source);
			if (transmitNow) {
				transmit(orders[i]);
			}
			else {
				prepare(orders[i]);
			}
		}
	}

	public void routeAll(Order[] orders, OrderSource source) {
		routeActive(orders, source, true, false);
	}

	public void forward(Order order) {
		transmit(order);
	}

	/**
	 * An order for the contract from the creator's side ('1' buy, '2' sell), quantity, limit price (0 or
	 * unset, Double.MAX_VALUE: market), account and source; it goes out at once when the creator says transmit.
	 */
	public Order createOrder(ErrorCodes contract, OrderCreator creator, GridCellPanel page, ClientJob job) {
		Order order = new Order();
		order.setContract(contract);
		order.setState(jibtypes.OrderState.PRIMARY);
		// '2' sell and '5' sell short both sell; any other side buys
		order.setAction(creator.getSide() == '2' || creator.getSide() == '5' ? jibtypes.OrderAction.SELL : jibtypes.OrderAction.BUY);
		order.setQuantity(creator.getQuantity());
		order.setPrimaryPrice(creator.getLimitPrice() == Double.MAX_VALUE ? 0 : creator.getLimitPrice());
		order.setAccount(creator.getAccount() != null ? creator.getAccount() : ClientApplication.getInstance().getAccountSpec());
		order.setSource(creator.getSource());
		order.setOrderId(creator.getOrderId());
		prepare(order);
		if (job != null) {
			job.onOrder(order);
		}
		if (creator.isTransmit()) {
			transmit(order);
		}
		return order;
	}

	/** Places the order the creator describes for the contract (an outside program's order). */
	public Order submit(ErrorCodes contract, OrderCreator creator) {
		return createOrder(contract, creator, null, null);
	}

	/** Places the order the creator describes for the contract, for the request, which hears of it. */
	public Order submit(ErrorCodes contract, OrderCreator creator, trader.order.OrderRequest request) {
		Order order = createOrder(contract, creator, null, null);
		request.onPlaced(order);
		return order;
	}

	/**
	 * Places the order the creator describes as DIRECT placement does: with the values set on the
	 * creator's attributes (limit price, display size, transmit ...), and no editor.
	 */
	public Order submit(ErrorCodes contract, OrderCreator creator, trader.order.PlacementMode mode) {
		norrivio.Attributes attributes = creator.getAttributes();
		boolean transmit = creator.isTransmit() || attributes.isTransmit();
		if (attributes.getLimitPrice() != Double.MAX_VALUE) {
			creator.setLimitPrice(attributes.getLimitPrice());
		}
		creator.setTransmit(false);
		Order order = createOrder(contract, creator, null, null);
		order.getAttributes().copyValues(attributes);
		if (transmit) {
			transmit(order);
		}
		return order;
	}

	public void openEditor(Order order, Object callback) {
		prepare(order);
	}

	/**
	 * A reply of the server to an order sent (35=8 execution report by its status 39: 0 acknowledged,
	 * 2 filled, 4 cancelled, 8 rejected; 35=9 cancel or change refused) moves the order's state; 100 names the
	 * market the order was routed to.
	 */
	public void onOrderReply(MessageHandler reply) {
		Order order = reply.getString(11) == null ? null : sent.get(reply.getString(11));
		if (order == null) {
			return;
		}
		try {
			applyReply(order, reply);
		}
		finally {
			changed();
		}
	}

	private void applyReply(Order order, MessageHandler reply) {
		OrderState state = order.getLifecycleState();
		String text = reply.getString(58);
		if ("9".equals(reply.getString(35))) {
			// a refusal that crossed the fill or cancel leaves a done order as it is
			if (order.isClosed())
				return;
			state.applyAcknowledge(order, false);
			// 434=2: a change refused, the server keeps the order working as it was; else a cancel refused
			boolean change = "2".equals(reply.getString(434));
			if (change)
				order.revertRefused();
			order.setStatusText((change ? "Change rejected" : "Cancel rejected") + (text == null ? "" : ": " + text));
			return;
		}
		String status = reply.getString(39);
		if (reply.getString(100) != null) {
			// 100: the market the server routed the order to
			order.getAttributes().setRoutedEntity(reply.getString(100), feature.destination.DestinationType.EXCHANGE.name());
		}
		if ("0".equals(status)) {
			state.applyAcknowledge(order, false);
			order.setStatusText("Submitted");
		}
		else if ("2".equals(status) || "1".equals(status)) {
			state.applyAcknowledge(order, false);
			order.setFilledQuantity(number(reply.getString(14)));
			order.setAvgFillPrice(number(reply.getString(6)));
			// 32: the last execution's quantity, less than the filled 14 once several executions made it
			if (reply.getString(32) != null && number(reply.getString(32)) < number(reply.getString(14)))
				order.setAveraged(true);
			order.setStatusText("2".equals(status) ? "Filled" : "Partially filled");
			if ("2".equals(status)) {
				// a filled order joins the trades rows of its contract and side
				ClientApplication.getInstance().getTrades().add(new talrenex.Order(order,
						order.getContract() != null ? order.getContract().getSymbol() : order.getSymbol(),
						order.getAction() == jibtypes.OrderAction.BUY ? '1' : '2', (int) order.getQuantity(),
						order.getAvgFillPrice(), (int) order.getFilledQuantity()));
				// the execution goes to the trade listeners (the risk feeds of the account's portfolios)
				investment.analysis.Position2 execution = new investment.analysis.Position2(order.getConid(),
						(order.getAction() == jibtypes.OrderAction.BUY ? 1 : -1) * order.getFilledQuantity());
				execution.setPrice(order.getAvgFillPrice());
				ClientApplication.getInstance().getTradeEvents().fireExecution(execution);
			}
		}
		else if ("4".equals(status)) {
			state.applyCancel(order, false);
			order.setStatusText("Cancelled");
		}
		else if ("8".equals(status)) {
			state.applyCancel(order, false);
			order.setStatusText("Rejected" + (text == null ? "" : ": " + text));
		}
	}

	private static double number(String text) {
		try {
			return text == null ? 0 : Double.parseDouble(text);
		}
		catch (NumberFormatException e) {
			return 0;
		}
	}

	public EditorDispatcher getEditorDispatcher() {
		return editorDispatcher;
	}

	public Queues getQueues() {
		return queues;
	}
}
