package jclient;

public class StreetCalendar {
	/** The street calendar: the economic events of the days ahead. */
	public void open(Object a0) {
		trader.common.factory.ApplicationFactory factory = ClientApplication.getInstance().service(trader.common.factory.ApplicationFactory.class);
		if (factory != null)
			factory.getCalendars().showEconomicEvents();
	}
}
