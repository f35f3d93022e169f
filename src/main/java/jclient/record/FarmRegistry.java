package jclient.record;

import java.util.ArrayList;
import java.util.List;

import jconnection.ControlConnection;
import jconnection.service.ServiceConnection;

/**
 * The market data farms the session is connected to.
 */
public class FarmRegistry {

	/** The farms' connections (rallero.TickTagRegistry), those that are open now. */
	public List getFarms() {
		List farms = new ArrayList();
		ServiceConnection marketData = ControlConnection.getMarketData();
		if (marketData != null) {
			farms.add(marketData);
		}
		return farms;
	}
}
