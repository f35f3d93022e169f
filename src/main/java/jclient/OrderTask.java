/*
 * Shows the panel for an order ticket. It first tries PanelHolder.restore with the ticket, order,
 * submit time and panel XML, and opens a new panel, iconified if requested, only when restore
 * returns false.
 */
package jclient;

class OrderTask implements Runnable {
	final PanelHolder owner;
	final talrenex.OrderTicket request;
	final Order order;
	final long timeSubmit;
	final String jPanelXmlContent;
	final boolean iconified;

	OrderTask(PanelHolder owner, talrenex.OrderTicket request, Order order, long timeSubmit, String jPanelXmlContent,
					boolean iconified) {
		this.owner = owner;
		this.request = request;
		this.order = order;
		this.timeSubmit = timeSubmit;
		this.jPanelXmlContent = jPanelXmlContent;
		this.iconified = iconified;
	}

	public void run() {
		if (!Session.bypass) {
			if (PanelHolder.restore(owner, request, order,
					timeSubmit, jPanelXmlContent))
				return;
		}
		PanelHolder.open(owner, request, order,
				timeSubmit, iconified, false);
	}
}
