package jclient;

import trader.common.hotkey.OrderEditorCallback;
import trader.order.ClientJob;
import trader.order.OrderSource;

public class OrderManager {
	public <R> R route(Order a0, OrderSource a1) {
		return null;
	}

	public <R> R routeActive(Order[] a0, OrderSource a1, boolean a2, boolean a3) {
		return null;
	}

	public <R> R routeAll(Order[] a0, OrderSource a1) {
		return null;
	}

	public <R> R prepare(Order a0) {
		return null;
	}

	public <R> R transmit(Order a0) {
		return null;
	}

	public <R> R transmitAll(Object a0) {
		return null;
	}

	public EditorDispatcher getEditorDispatcher() {
		return null;
	}

	public <R> R createOrder(ErrorCodes a0, OrderCreator a1, GridCellPanel a2, ClientJob a3) {
		return null;
	}

	public <R> R openEditor(Order a0, OrderEditorCallback a1) {
		return null;
	}

	public Queues getQueues() {
		return null;
	}

	public <R> R forward(Order a0) {
		return null;
	}

	public <R> R placeOrder(Order a0, ErrorCodes a1) {
		return null;
	}
}
