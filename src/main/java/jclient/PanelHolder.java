package jclient;

/** Holds the ticket panel open for an order: a second request for the same order restores it. */
public class PanelHolder {
	private HeldPanel panel;
	private Order order;
	private boolean iconified;

	public static HeldPanel getPanel(PanelHolder a0) {
		return a0.panel;
	}

	/** True when the holder already holds the order's panel: it is shown again (not iconified). */
	public static synchronized boolean restore(PanelHolder a0, OrderTicket a1, Order a2, long a3, String a4) {
		if (a0.panel == null || a0.order != a2)
			return false;
		a0.iconified = false;
		return true;
	}

	/** Holds a new panel for the order, iconified or not. */
	public static synchronized void open(PanelHolder a0, OrderTicket a1, Order a2, long a3, boolean a4, boolean a5) {
		a0.panel = new HeldPanel();
		a0.order = a2;
		a0.iconified = a4;
	}
}
