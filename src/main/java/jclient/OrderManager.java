package jclient;

import java.util.ArrayList;
import java.util.List;

import trader.order.ClientJob;
import trader.order.OrderSource;

/**
 * The application's orders: it keeps each order placed, prepares, transmits and cancels them through
 * its sender (none until a connection is set, then orders stay local).
 */
public class OrderManager {
	private final List<Order> placed = new ArrayList<>();
	private final Queues queues = new Queues();
	private final EditorDispatcher editorDispatcher = new EditorDispatcher();
	private OrderMessageSender sender;

	public void setSender(OrderMessageSender sender) {
		this.sender = sender;
	}

	public synchronized List<Order> getPlacedOrders() {
		return new ArrayList<>(placed);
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

	public void prepare(Order order) {
		synchronized (this) {
			if (!placed.contains(order)) {
				placed.add(order);
			}
		}
	}

	public void transmit(Order order) {
		prepare(order);
		OrderMessageSender s = sender;
		if (s != null) {
			s.generateRef();
			s.sendOrderMessage(order);
		}
	}

	public void transmitAll(Order[] orders) {
		for (int i = 0; i < orders.length; i++) {
			transmit(orders[i]);
		}
	}

	public void cancel(Order order) {
		OrderMessageSender s = sender;
		if (s != null) {
			s.sendCancel(order);
		}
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

	public Order createOrder(ErrorCodes contract, OrderCreator creator, GridCellPanel page, ClientJob job) {
		Order order = new Order();
		order.setContract(contract);
		prepare(order);
		return order;
	}

	public void openEditor(Order order, Object callback) {
		prepare(order);
	}

	public EditorDispatcher getEditorDispatcher() {
		return editorDispatcher;
	}

	public Queues getQueues() {
		return queues;
	}
}
