package jclient;

import jclient.record.MarketDataRequestType;

public class RequestTypeNames {
	/** The request kind of that code (GENERIC for a code of its own), with the type code after a colon. */
	public static String describe(int a0, int a1) {
		String name = MarketDataRequestType.GENERIC.name();
		for (MarketDataRequestType type : MarketDataRequestType.values())
			if (type != MarketDataRequestType.GENERIC && type.requestType() == a0)
				name = type.name();
		return a1 == 0 ? name : name + ":" + a1;
	}
}
