package jclient.record;

import java.util.List;

import jclient.ClientApplication;
import jclient.ErrorCodes;

/**
 * The market data of the session's ticker rows: the rows it serves (its row model) and whether
 * their data shows frozen (its status).
 */
public class MarketDataController {
	final MarketDataManager manager;
	private volatile boolean frozen;

	MarketDataController(MarketDataManager manager) {
		this.manager = manager;
	}

	public MarketDataController getStatusPanel() {
		return this;
	}

	public boolean isFrozen() {
		return frozen;
	}

	public void setFrozen(boolean frozen) {
		this.frozen = frozen;
	}

	public MarketDataController getRowModel() {
		return this;
	}

	/** The session's ticker rows. */
	public List<ErrorCodes> getRows() {
		return ClientApplication.getInstance().tickerRows().contracts();
	}
}
