package jclient.record;

import java.util.List;

import jclient.ClientApplication;
import jclient.ErrorCodes;

/**
 * The market data of the session's ticker rows: the rows it serves (its row model) and whether
 * their data shows frozen (its status).
 */
public class RowsController {
	final MarketDataManager manager;
	private volatile boolean frozen;

	RowsController(MarketDataManager manager) {
		this.manager = manager;
	}

	public RowsController getStatusPanel() {
		return this;
	}

	public boolean isFrozen() {
		return frozen;
	}

	public void setFrozen(boolean frozen) {
		this.frozen = frozen;
	}

	public RowsController getRowModel() {
		return this;
	}

	/** The session's ticker rows. */
	public List<ErrorCodes> getRows() {
		return ClientApplication.getInstance().tickerRows().contracts();
	}
}
