package jclient;

import java.util.Iterator;

import investment.analysis.Position2;

public class PortfolioTool {
	/** The account window: the positions of the account, the selected rows' contracts among them. */
	public <R> R show(Object a0) {
		return (R) AccountPanel.openWindow(ClientApplication.getInstance());
	}

	/** The portfolio's calendar: the earnings of the companies the account holds. */
	public void showCalendar() {
		trader.common.factory.ApplicationFactory factory = ClientApplication.getInstance().service(trader.common.factory.ApplicationFactory.class);
		if (factory == null)
			return;
		for (Iterator i = new java.util.ArrayList(Session.instance().portfolio().getPositions()).iterator(); i.hasNext();)
			factory.getCalendars().showEarnings(((Position2) i.next()).getContract());
	}
}
