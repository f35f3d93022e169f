package pelbetec.selection;

import jclient.ErrorCodes;
import jclient.Order;

/**
 * One selected row a hotkey acts on: its contract and, for an order row, its order.
 */
public class SelectionRecord extends SelectionEvent {
	private final Order order;
	private Order relatedOrder;
	private Scope scope = new Scope();

	public SelectionRecord() {
		this(null, null, null);
	}

	public SelectionRecord(Selection selection, ErrorCodes contract, Order order) {
		super(selection, contract);
		this.order = order;
	}

	/** A contract row that shows an order of its contract (the newest placed): the order hotkeys act on it. */
	public SelectionRecord(Selection selection, ErrorCodes contract, Order order, Order relatedOrder) {
		this(selection, contract, order);
		this.relatedOrder = relatedOrder;
	}

	public boolean isOrder() {
		return order != null;
	}

	public <R> R getOrder() {
		return (R) order;
	}

	public <R> R getRelatedOrder() {
		return (R) relatedOrder;
	}

	public ErrorCodes getContract() {
		return getErrorCodes();
	}

	public <R> R getEditorType() {
		return (R) trader.order.EditorType.ORDER_TICKET;
	}

	/** An order row or a row without a contract: an order hotkey passes it over. */
	public boolean isSkipped() {
		return isOrder() || getContract() == null;
	}

	public <R> R getNamedDefault() {
		return null;
	}

	public Scope getScope() {
		return scope;
	}

	/** The window the row was selected in: its context and its table. */
	public SelectionRecord in(Scope scope) {
		this.scope = scope;
		return this;
	}
}
