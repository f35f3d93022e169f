/*
 * Decides which contracts take net-priced market data and keeps their subscriptions in step with
 * the net-pricing configuration. A ConfigListener built over this manager calls back into
 * rebuildSubscriptions and refreshSubscriptions through the static accessors at the bottom;
 * refreshing posts a ResubscribeNetTopTask and schedules a RefreshRunnable. Configuration notices
 * only start flowing once onConfigReady has run, because notifyConfigLater does nothing until
 * configReady is set. Restricted server mode blocks listener changes and makes unregisterConfig do
 * nothing.
 */
package jclient.record;

import java.util.HashSet;
import java.util.Set;

import iserver.ServerContext;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import jutils.ListenerSet;
import jutils.Logger;

import trader.configuration.ConfigurationListener;

import obtator.jutils.thread.Scheduler;

public class NetPricingManager {

	/**
	 * Listeners told by notifyNetPricingChanged; the set is raw, so entries are cast back to
	 * NetPricingListener when read.
	 */
	private final Set listeners = new ListenerSet();
	
	/**
	 * Set by the first onConfigReady call and never cleared; until then notifyConfigLater drops
	 * its requests.
	 */
	private boolean configReady;

	private final ConfigurationListener configListener = new ConfigListener(this);

	private ClientApplication getSessionState() {
		return ClientApplication.getInstance();
	}

	/**
	 * With MarketRecord.FLAG clear, runs its checks in order and returns false at the first
	 * failure: restricted mode, invalid contract, inactive subscription, net pricing not allowed
	 * by settings, net pricing switched off in configuration, and instrument without net-pricing
	 * support. Only a contract passing all six gets true. The invalid check comes before any call
	 * on contract.subscription() or contract.instrument().
	 */
	public boolean needsSubscription(final ErrorCodes contract) {
		boolean flag;
		boolean b;
		
		b = ServerContext.instance().isRestrictedMode();
		flag = MarketRecord.FLAG;
		
		if (!flag) {
			if (b) {
				return false;
			}
			
			b = ErrorCodes.isInvalid(contract);
		}

		if (!flag) {
			if (b) {
				return false;
			}
			
			b = contract.subscription().isActive();
		}

		if (!flag) {
			if (!b) {
				return false;
			}
			
			b = getSessionState().settings().isNetPricingAllowed();			
		}
		
		if (!flag) {
			if (!b) {
				return false;
			}
			
			b = getSessionState().configuration().netPricing().isNetPricingOn();
		}

		if (!flag) {
			if (!b) {
				return false;
			}
			
			b = contract.instrument().supportsNetPricing();
		}		
		
		if (flag) {
			return b;
		}
		
		if (b) {
			return true;
		}
		
		return false;
	}

	public boolean shouldSubscribe(ErrorCodes contract) {
		return needsSubscription(contract);
	}

	/**
	 * True only when the contract passes isNetPricing and net pricing is also switched on in
	 * configuration.
	 */
	public boolean isEligibleForNet(ErrorCodes contract) {
		boolean flag;
		boolean b;
		
		flag = MarketRecord.FLAG;
		b = isNetPricing(contract);
		
		if (!flag) {
			if (!b) {
				return false;
			}
			
			b = getSessionState().configuration().netPricing().isNetPricingOn();
		}
		
		if (flag) {
			return b;
		}
		
		if (b) {
			return true;
		}
		
		return false;
	}

	/**
	 * Same chain as needsSubscription minus the configuration on/off check, so a contract can pass
	 * here while net pricing is switched off; isEligibleForNet adds that check back.
	 */
	public boolean isNetPricing(final ErrorCodes contract) {
		boolean flag;
		boolean b;
		
		b = ServerContext.instance().isRestrictedMode();
		flag = MarketRecord.FLAG;
		
		if (!flag) {
			if (b) {
				return false;
			}
			
			b = ErrorCodes.isInvalid(contract);
		}

		if (!flag) {
			if (b) {
				return false;
			}
			
			b = contract.subscription().isActive();
		}

		if (!flag) {
			if (!b) {
				return false;
			}
			
			b = getSessionState().settings().isNetPricingAllowed();			
		}
		
		if (!flag) {
			if (!b) {
				return false;
			}
			
			b = contract.instrument().supportsNetPricing();
		}
		
		if (flag) {
			return b;
		}
		
		if (b) {
			return true;
		}
		
		return false;
	}

	/**
	 * Does nothing when settings forbid net pricing; otherwise posts the resubscribe task through
	 * the session and schedules a RefreshRunnable with delay 500.
	 */
	private void refreshSubscriptions() {
		boolean flag = MarketRecord.FLAG;
		boolean flag2;
		
		if (!flag) {
			flag2 = getSessionState().settings().isNetPricingAllowed();
						
			if (!flag2) {
				return;
			}
			
			registerListener();
		}
		
		scheduleRefresh();
	}

	private void rebuildSubscriptions() {		
		boolean flag = MarketRecord.FLAG;
		
		// A HashSet, so a contract seen more than once is reset once.
		Set<ErrorCodes> contracts = new HashSet<ErrorCodes>();

		for (ErrorCodes contract : getSessionState().tickerRows().contracts()) {
			if (flag) {
				break;
			}		
			
			if (contract.subscription().isActive()) {
				if (flag) {
					break;
				}
				
				if (contract.instrument().supportsNetPricing()) {
				   contracts.add(contract);
				}
			}			
		}

		if (contracts.isEmpty()) {
			return;
		}

		for (ErrorCodes contract : contracts) {
			if (flag) {
				break;
			}			
			
			// Only contracts already subscribed get their requests reset to 0; the others in the
			// set are left alone.
			if (contract.isSubscribed()) {
				contract.requests().reset(0);
			}
		}
	}

	private void registerListener() {
		getSessionState().runTask(new ResubscribeNetTopTask(this));
	}

	/**
	 * Silently ignored in restricted mode, so such listeners never hear notifyNetPricingChanged.
	 */
	public void addListener(NetPricingListener listener) {
		if (ServerContext.instance().isRestrictedMode() || MarketRecord.FLAG) {
			return;
		}

		listeners.add(listener);
	}

	/**
	 * Once the last listener is gone, a configuration notice is queued through notifyConfigLater,
	 * which itself does nothing before onConfigReady.
	 */
	public void removeListener(NetPricingListener listener) {
		boolean flag = MarketRecord.FLAG;
		boolean b = ServerContext.instance().isRestrictedMode();
		
		if (!flag) {
			if (b) {
				return;
			}
			
			listeners.remove(listener);
			b = listeners.isEmpty();
		}

		if (b) {
			notifyConfigLater(configListener);	
		}		
	}

	private void scheduleRefresh() {
		Scheduler.schedule(500, new RefreshRunnable(this));
	}

	public void notifyNetPricingChanged() {
		for (Object obj : listeners) {
			NetPricingListener listener = (NetPricingListener)obj;
			listener.onNetPricingConfigChanged();
			
			if (MarketRecord.FLAG) {
				break;
			}
		}
	}

	/**
	 * Refreshes the contract's requests only when shouldSubscribe, which is needsSubscription,
	 * approves it.
	 */
	public void applyToRecord(final ErrorCodes rec) {
		if (shouldSubscribe(rec)) {
			rec.requests().refresh();
		}
	}

	public void unregisterConfig() {
		if (!ServerContext.instance().isRestrictedMode()) {
			notifyConfigLater(configListener);
		}
	}

	public void notifyConfigChange(final ConfigurationListener listener) {
		Logger.runLater(new ConfigChangeRunnable(this, listener));
	}

	/**
	 * Returns "API" in API mode and otherwise "Ticker_Row".
	 */
	private String getViewName() {
		return getSessionState().isApiMode() ? "API" : "Ticker_Row";
	}

	/**
	 * Only the first call queues a ConfigChangeRunnable; the flag is set after queueing, and later
	 * calls do nothing.
	 */
	public void onConfigReady() {
		if (!configReady) {
			notifyConfigChange(configListener);			
			configReady = true;
		}
	}

	/**
	 * Requests made while configReady is false are dropped, not deferred.
	 */
	public void notifyConfigLater(final ConfigurationListener listener) {
		if (configReady) {
			Logger.runLater(new ConfigLaterRunnable(this, listener));
		}
	}

	// Accessors for the helper classes of this package
	static ClientApplication sessionOf(NetPricingManager manager) {
		return manager.getSessionState();
	}

	static void rebuildOf(NetPricingManager manager) {
		manager.rebuildSubscriptions();
	}

	static void refreshOf(NetPricingManager manager) {
		manager.refreshSubscriptions();
	}

	static Set<NetPricingListener> listenersOf(NetPricingManager manager) {
		return manager.listeners;
	}

	static String viewNameOf(NetPricingManager manager) {
		return manager.getViewName();
	}
}
