package jclient.record;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The market data of the session as a whole: reset() drops what the records hold so every page
 * asks for its data again (its listeners do the asking).
 */
public class MarketDataManager {
	private final List<Runnable> resetListeners = new CopyOnWriteArrayList<Runnable>();
	private volatile int resetCount;
	private volatile boolean pending;
	private final RowsController controller = new RowsController(this);

	public MarketDataManager() {
		// the session's subscribed rows subscribe again
		resetListeners.add(new ResetSubscriptionHandler(controller));
	}

	public void addResetListener(Runnable listener) {
		resetListeners.add(listener);
	}

	/** Marks a reset pending and tells the listeners; the rows' tasks clear the mark. */
	public void reset() {
		resetCount++;
		pending = true;
		for (Runnable r : resetListeners) {
			r.run();
		}
	}

	public boolean isPending() {
		return pending;
	}

	public void setPending(boolean pending) {
		this.pending = pending;
	}

	static RowsController controllerOf(MarketDataManager manager) {
		return manager.controller;
	}

	public int getResetCount() {
		return resetCount;
	}

	private final EvPriceHandler evPriceHandler = new EvPriceHandler();

	public EvPriceHandler getEvPriceHandler() {
		return evPriceHandler;
	}

	/** The market data permissions: a contract is permitted when it may show any market data. */
	public MarketDataManager getPermissions() {
		return this;
	}

	private final TopQuoteSubscriptions topQuotes = new TopQuoteSubscriptions();

	public TopQuoteSubscriptions topQuotes() {
		return topQuotes;
	}

	public boolean isPermitted(jclient.ErrorCodes contract) {
		return contract != null && contract.getEntitlements().isGranted();
	}

	private final FarmRegistry farmRegistry = new FarmRegistry();

	/** The market data farms of the session. */
	public FarmRegistry getFarmRegistry() {
		return farmRegistry;
	}
}
