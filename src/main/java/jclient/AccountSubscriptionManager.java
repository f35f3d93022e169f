/*
 * Keeps a Session's account subscriptions matched to a single account, a group of accounts with
 * its core and model specs, or the API account. Public entry points defer work through the
 * session's invokeLater using task objects. The static helpers at the end give other classes in
 * the package access to the private send methods and to currentAccount. Group and account requests
 * pass through addSubscription, which drops a repeated subscribe by spec via activeSubscriptions,
 * and then registerSubscription, which updates specsByKey and sends the request through the
 * session. API subscriptions go straight to registerSubscription and are tracked in
 * pendingSubscriptions; each reset method unsubscribes its map's requests and then clears the map.
 */
package jclient;

import jalrotor.def.AccountSpec;
import jalrotor.models.AccountSetListener;
import jalrotor.models.ModelCallback;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import jfa.groups.Group;
import jfa.groups.ListOfAccts;
import jfix.AccountSubscriptionRequest;
import jfix.FixRequest;
import jfix.SubscriptionRequest;
import jutils.DispatchQueue;
import jutils.Logger;
import trader.cm.TradeManager;

/**
 * Include several types of account subscription, by using AccountSpec:
 * all/group/selected/specific features.
 */
public class AccountSubscriptionManager {

	/**
	 * Session that supplies configuration, connection state, specs and the trade manager, and
	 * through which requests are sent.
	 */
	private Session context;
	/**
	 * Key of the request built by the latest subscribeGroupSpec call, null before any;
	 * subscribeSubAccounts compares against it by reference.
	 */
	private String currentAccount;
    /**
     * Subscription key to AccountSpec, set by registerSubscription on subscribe and removed for
     * that key on unsubscribe; read by findAccountSpec.
     */
    private final ConcurrentMap specsByKey;
    /**
     * AccountSpec to request for subscriptions sent while connected; putIfAbsent on this map is
     * what stops a spec from being subscribed twice.
     */
    private final ConcurrentMap activeSubscriptions;
    /**
     * AccountSpec to request for API subscriptions made by sendApiSubscription.
     */
    private final ConcurrentMap pendingSubscriptions;
	/**
	 * Null until initRequestQueue runs; while it is null, requestWithModel answers its callback
	 * with null.
	 */
	private DispatchQueue requestQueue;

	/**
	 * Returns the key of the latest group subscription request, not a name passed in by callers.
	 */
	public String getCurrentAccount() {
		return currentAccount;
	}

	TradeManager getTradeManager() {
		return context.getTradeManager();
	}

	boolean hasSelectedAccount() {
		return context.hasSelectedAccount();
	}

	public AccountSubscriptionManager(Session con) {
        specsByKey = new ConcurrentHashMap();
		activeSubscriptions = new ConcurrentHashMap();
		pendingSubscriptions = new ConcurrentHashMap();
		this.context = con;
	}

    /**
     * Subscribe a new account given by name.
     */
    public boolean subscribeAccount(String accountName) {
        // Returns true when a subscription was posted, and false when the resolved spec already
        // equals the session's API account. In that false case the model cache is cleared and the
        // trade manager refreshed instead. With API settings enabled, the parsed account is posted
        // by name as an API request and true is returned at once.
        boolean bypass = Session.bypass;
		feature.configure.AccountKey keyFormat = feature.configure.AccountKey.parse(accountName);
		AccountSpec tmp = new AccountSpec(keyFormat.getAccount(), null, true);
        // The second argument tells resolveSpec whether the parsed spec equals
        // AccountSpec.DEFAULT.
        AccountSpec def = context.resolveSpec(tmp, AccountSpec.DEFAULT.equals(tmp));
		boolean reconnectApi = this.context.getConfig().getApiSettings().isEnabled();
		if (!bypass) {
			if (reconnectApi) {
                getTradeManager().setAccountSpec(def);
                subscribeAccountByName(keyFormat.getAccount(), true);
				return true;
			}
			// Without API settings, earlier API subscriptions are unsubscribed before the resolved
			// spec is compared with the API account.
			resetPendingSubscriptions();
			reconnectApi = Logger.areEqual(context.getApiAccount(), def);
		}
		if (!bypass) {
			if (reconnectApi) {
				getTradeManager().getModelCache().clear();
                getTradeManager().setAccountSpec(def);
				getTradeManager().refresh();
				return false;
			}
            postSubscription(def);
			reconnectApi = true;
		}
		return reconnectApi;
	}

	/**
	 * Queues a request for an account+model spec. The callback receives null
	 * when the spec has no model or the request queue is not initialized.
	 */
	public void requestWithModel(AccountSpec modelUpdate, ModelCallback modelUpdate2) {
        boolean bypass = Session.bypass;
		// Only specs with a model are queued; on each refusal path the callback still gets one
		// call, with null.
		if (!modelUpdate.hasModel()) {
			Logger.warn(" This only support Account+Model" + modelUpdate);
            modelUpdate2.execute(null);
			if (!bypass) {
				return;
			}
		}
		DispatchQueue accountData = requestQueue;
		if (!bypass) {
			if (accountData == null) {
				Logger.warn(" not init yet");
				modelUpdate2.execute(null);
				return;
			}
			accountData = requestQueue;
		}
		accountData.enqueue(modelUpdate, modelUpdate2);
	}

	/**
	 * Posts the API subscription for the given account asynchronously.
	 */
	public void postSubscription(AccountSpec account) {
		// Deferred through the session's invokeLater rather than sent during this call.
		context.invokeLater(new PostSubscriptionTask(this, account));
	}

	/**
	 * sendAPISubscription
	 * 
	 * @param spec
	 *            the account information to use
	 */
	private void sendApiSubscription(AccountSpec spec) {
		boolean bypass = Session.bypass;
		AccountSubscriptionRequest apiSubscription;
		// Nothing is sent or recorded while the session is disconnected.
		if (!context.isConnected()) {
			return;
		}
        Logger.debug("CM sendAPISubscription_ called for " + spec);
		if (!bypass) {
			if (spec == null || spec.isEmpty()) {
				Logger.error("new account is null");
				return;
			}
			if (!spec.isApi()) {
                Logger.error("This only for current active account subscription");
				return;
			}
			// True when the spec's account is the default key's account; this flag steers both
			// resolveSpec and finalizeSpec.
			boolean onlyModel = feature.configure.AccountKey.DEFAULT.getAccount().equals(spec.getAccount());
			AccountSpec filterPortfolioRiskRequest = context.resolveSpec(spec, onlyModel);
			AccountSpec d = context.finalizeSpec(filterPortfolioRiskRequest, onlyModel);
			// The trade manager takes the finalized spec before the request is built from it.
			context.getTradeManager().setAccountSpec(d);
			apiSubscription = new AccountSubscriptionRequest(d);
			// Sent by registerSubscription, not addSubscription, so the request never enters
			// activeSubscriptions; resetPendingSubscriptions later unsubscribes it from this map.
			pendingSubscriptions.put(apiSubscription.getSpec(), apiSubscription);
			registerSubscription(apiSubscription);
		}
	}

	/**
	 * Convenience function.
	 */
    public void subscribeAccountByName(String accountName, boolean isRequestApi) {
		postAccountSubscription(new AccountSpec(accountName), isRequestApi);
	}

    public void postAccountSubscription(AccountSpec account, boolean isRequestApi) {
		// Passes isRequestApi on to the deferred task together with the spec.
		context.invokeLater(new PostAccountSubscriptionTask(this, account, isRequestApi));
	}

	/**
	 * Subscribes to a non-API account. If the account belongs to a group and
	 * group subscriptions are supported, the group is subscribed instead.
	 * 
	 * @param newAccount
	 *            the account to subscribe to
     * @param forceUpdate
     *            subscribe again even if already subscribed to this account
	 */
	private void sendAccountSubscription(AccountSpec newAccount, boolean forceUpdate) {
		boolean bypass = Session.bypass;
		Logger.debug("CM sendAccountSubscription called for " + newAccount);
		if (bypass) {
			return;
		}
		if (newAccount == null || newAccount.isEmpty()) {
			Logger.error("new account is null");
			return;
		}
		if (newAccount.isApi()) {
			Logger.error("Error: should not be called from API");
			return;
		}
		if (context.supportsModels()) {
			// Model registry listeners hear of the account change before any new request goes out.
			getTradeManager().getModelRegistry().publish(AccountSetListener.ACCOUNT_CHANGED);
		}
		AccountSpec spec = getTradeManager().getAccountSpec();
		// In API mode with a current spec: if that spec is the API account, its API subscription
		// is posted again; otherwise, if the new account equals it, pending API subscriptions are
		// dropped.
		if (context.isApiMode() && !spec.isEmpty()) {
			if (context.getApiAccount().equals(spec)) {
				Logger.debugf("CM Resubscribe API to %s later", new Object[]{spec});
				postSubscription(spec);
			} else if (newAccount.equals(spec)) {
				resetPendingSubscriptions();
			}
		}
		boolean withSetMessage = context.supportsGroups();
		// With group support and a selected account, a name that finds a group switches to a group
		// subscription and stops here.
		if (withSetMessage && hasSelectedAccount()) {
			Group group = context.getAccountManager().getGroups().find(newAccount.getAccount());
			if (group != null) {
				subscribeGroup(group.getAlias(), group.getAccounts());
				return;
			}
		}
		boolean filterPortfolioRiskRequest = feature.configure.AccountKey.DEFAULT.getAccount().equals(newAccount.getAccount());
		AccountSpec spec2 = context.resolveSpec(newAccount, filterPortfolioRiskRequest);
		// Skipped when the resolved spec is already the API account and the trade manager is
		// subscribed, unless forceUpdate is set.
		if (Logger.areEqual(spec2, context.getApiAccount()) && getTradeManager().isSubscribed() && !forceUpdate) {
			Logger.debug("CM already subscribed to account " + spec2);
			return;
		}
		spec2 = context.finalizeSpec(spec2, filterPortfolioRiskRequest);
		// A single account takes the same path as a group, but with fullySubscribe false and no
		// account list.
		subscribeGroupSpec(spec2, false, null, context.getSubAccounts(spec2));
	}

	/**
	 * Subscribes to a given account group.
	 * 
	 * @param filterPortfolioRiskRequest
     *            the group alias
	 * @param keyDocValue
	 *            the accounts of the group
	 */
	private void subscribeGroup(String filterPortfolioRiskRequest, ListOfAccts keyDocValue) {
		String checking = filterPortfolioRiskRequest;
		if (!Session.bypass) {
			// Both alias and accounts are required; a null in either logs an error and subscribes
			// nothing.
			if (filterPortfolioRiskRequest != null && keyDocValue != null) {
				if (!context.supportsGroups()) {
					Logger.warn("Error: CCP does not support group subscriptions");
					return;
				}
				AccountSpec spec = new AccountSpec(filterPortfolioRiskRequest);
				// The list for the later per-account subscriptions comes from the session for this
				// alias, while keyDocValue goes into the group request itself.
				List list = context.getGroupAccounts(spec);
				subscribeGroupSpec(spec, true, keyDocValue, list);
				return;
			}
			checking = "new account is null";
		}
		Logger.error(checking);
	}

	private void subscribeGroupSpec(AccountSpec filterPortfolioRiskRequest, boolean fullySubscribe, ListOfAccts keyDocValue, List list) {
		// Active subscriptions are unsubscribed and cleared first, so the putIfAbsent in
		// addSubscription accepts the new spec even if it was active before.
		resetActiveSubscriptions();
        getTradeManager().setAccountSpec(filterPortfolioRiskRequest);
		AccountSubscriptionRequest apiSub = new AccountSubscriptionRequest(filterPortfolioRiskRequest, keyDocValue);
		// currentAccount is set before the listener and topic are registered, since
		// subscribeSubAccounts accepts only this key.
		currentAccount = apiSub.getKey();
        postGroupSubscription(currentAccount, list);
		addSubscription(apiSub);
        postGroupTopic(currentAccount, filterPortfolioRiskRequest, fullySubscribe, keyDocValue);
	}

	private void postGroupSubscription(final String deadlock, final List enumeration) {
        getTradeManager().addGroupListener(new GroupSubscriptionCallback(this, deadlock, enumeration));
	}

	private void subscribeEach(List enumeration) {
		// Elements must be Strings; each becomes a spec without a model, and addSubscription skips
		// those already active.
		for (String aid : (List<String>) enumeration) {
			AccountSpec filterPortfolioRiskRequest = new AccountSpec(aid);
			addSubscription(new AccountSubscriptionRequest(filterPortfolioRiskRequest));
			if (Session.bypass) {
				break;
			}
		}
	}

    private void postGroupTopic(String listPositionPage, AccountSpec positionPage, boolean singleton, ListOfAccts keyDocValue) {
        boolean bypass = Session.bypass;
        boolean isNoPermission = context.supportsModels();
		if (!bypass) {
			// Nothing is subscribed unless models are supported, the spec has no model, and its
			// account is not a managed account.
			if (!isNoPermission) {
				return;
			}
			if (positionPage.hasModel()) {
				return;
			}
			if (context.isManagedAccount(positionPage.getAccount())) {
				return;
			}
			isNoPermission = singleton;
		}
		// A full group subscription listens on "All", and a single account listens on its own
		// name. For example, sendAccountSubscription passes false, so its topic is the account
		// itself.
		String subAccount = isNoPermission ? "All" : positionPage.getAccount();
		getTradeManager().getModelRegistry().subscribe(subAccount, new DeadlockDetector(this, listPositionPage, positionPage, keyDocValue));
	}

	/**
	 * Subscribes the core account and each model of the group, as long as the
	 * group is still the current subscription.
	 */
	private void subscribeSubAccounts(String group, String subAccount_m, Set enumeration, ListOfAccts accounts) {
		boolean bypass = Session.bypass;
		// identity check: only the key of the latest group subscription applies
		if (currentAccount != group) {
			return;
		}
		// An empty model set still subscribes the core spec when the session allows core-only;
		// otherwise nothing is sent.
		boolean isNoGlobalSubAccounts = enumeration.isEmpty();
		if (!bypass) {
			if (isNoGlobalSubAccounts && !context.allowsCoreOnly()) {
				return;
			}
		} else if (!isNoGlobalSubAccounts) {
			return;
		}
		// The core spec goes first, then one spec per model name, each carrying the group's
		// accounts.
		AccountSpec core = new AccountSpec(subAccount_m, "Core");
		addSubscription(new AccountSubscriptionRequest(core, accounts));
		for (String key : (Set<String>) enumeration) {
			AccountSpec modelSpec = new AccountSpec(subAccount_m, key);
			addSubscription(new AccountSubscriptionRequest(modelSpec, accounts));
			if (bypass) {
				break;
			}
		}
	}

	protected boolean addSubscription(AccountSubscriptionRequest apiSub) {
		// Returns false without recording anything when disconnected, and false for a subscribe
		// whose spec is already active; otherwise returns the session's send result.
		boolean hasPermission = context.isConnected();
		if (!Session.bypass) {
			if (hasPermission) {
				final AccountSpec newSpec = apiSub.getSpec();
				// Only subscribe requests are put into the map; for unsubscribes, the callers
				// remove or clear the entry themselves.
				if (apiSub.isSubscribe() && activeSubscriptions.putIfAbsent(newSpec, apiSub) != null) {
					Logger.debug("CM Already subscribed to " + newSpec + "; not re-subscribing");
					return false;
				}
				// if this has an associated model, subscribe to that too
				if (newSpec.hasModel() && !context.getAccountManager().isKnownAccount(newSpec.getAccount())
						&& !context.isReadOnly()) {
					context.getModelSubscriber().update(apiSub.isSubscribe(), newSpec);
				}
				return registerSubscription(apiSub);
			}
			hasPermission = false;
		}
		return hasPermission;
	}

	public boolean registerSubscription(SubscriptionRequest request) {
		if (!Session.bypass) {
			if (request.isSubscribe()) {
				// specsByKey follows what was last sent: the key is added on subscribe and removed
				// on unsubscribe.
				specsByKey.put(request.getKey(), request.getSpec());
			} else {
				specsByKey.remove(request.getKey());
			}
		}
		// The request must also be a FixRequest, or the cast throws ClassCastException.
		return this.context.send((FixRequest) request);
	}

	public void subscribeByKey(String key) {
		// Pairs the trade manager's current account id with the key; a spec that is already active
		// is left alone.
		AccountSpec spec = new AccountSpec(getTradeManager().getAccountId(), key);
		boolean isContainKey;
		isContainKey = activeSubscriptions.containsKey(spec);
		if (!Session.bypass) {
			if (isContainKey) {
				return;
			}
			addSubscription(new AccountSubscriptionRequest(spec));
		}
	}

	public void unsubscribeByKey(String key_) {
		AccountSpec accountSpec = new AccountSpec(
                getTradeManager().getAccountId(), key_);
		// The entry is removed before the unsubscribe is sent; a key with no active entry does
		// nothing.
		AccountSubscriptionRequest apiRequest = (AccountSubscriptionRequest) activeSubscriptions
				.remove(accountSpec);
		if (!Session.bypass) {
			if (apiRequest == null) {
				return;
			}
		}
		// The same request object is switched to unsubscribe and sent again.
		apiRequest.setSubscribe(false);
		addSubscription(apiRequest);
	}

	public void resetActiveSubscriptions() {
		boolean bypass = Session.bypass;
		// Entries stay in the map while their unsubscribes go out, because addSubscription does
		// not touch the map for unsubscribes; the map is cleared afterwards.
		for (AccountSubscriptionRequest subscription : (Collection<AccountSubscriptionRequest>) activeSubscriptions.values()) {
			subscription.setSubscribe(false);
			addSubscription(subscription);
			if (bypass) {
				return;
			}
		}
		activeSubscriptions.clear();
	}

	public void resetPendingSubscriptions() {
		boolean bypass = Session.bypass;
		// Works like resetActiveSubscriptions, but for the API requests held in
		// pendingSubscriptions.
		for (AccountSubscriptionRequest subscription : (Collection<AccountSubscriptionRequest>) pendingSubscriptions.values()) {
			subscription.setSubscribe(false);
			addSubscription(subscription);
			if (bypass) {
				return;
			}
		}
		pendingSubscriptions.clear();
	}

	/**
	 * findAccountSpec() returns the AccountSpec of the request associated with
	 * a given subscription key. If no matching key is found, returns null.
	 */
	public AccountSpec findAccountSpec(String key) {
		// ConcurrentHashMap rejects a null key, so passing null throws NullPointerException
		// instead of returning null.
		return (AccountSpec) specsByKey.get(key);
	}

	private DispatchQueue createRequestQueue() {
		return new DispatchQueue(new RequestQueueDelegate(this));
	}

	public void initRequestQueue() {
		Logger.info("AccountReqManager init");
		if (!Session.bypass) {
			// Any existing queue is flushed before it is replaced by a new queue backed by a fresh
			// RequestQueueDelegate.
			if (requestQueue != null) {
				requestQueue.flush();
			}
		}
		requestQueue = createRequestQueue();
	}

	/**
	 * These static bridges let other classes in the package reach a manager's private methods and
	 * state.
	 */
	static void runApiSubscription(AccountSubscriptionManager manager, AccountSpec spec) {
		manager.sendApiSubscription(spec);
	}

	static void runAccountSubscription(AccountSubscriptionManager manager, AccountSpec spec, boolean forceUpdate) {
		manager.sendAccountSubscription(spec, forceUpdate);
	}

	static String getGroupKey(AccountSubscriptionManager manager) {
		return manager.currentAccount;
	}

	static void subscribeAccounts(AccountSubscriptionManager manager, List list) {
		manager.subscribeEach(list);
	}

	static void subscribeGroupModels(AccountSubscriptionManager manager, String group, String account, Set models, ListOfAccts accounts) {
		manager.subscribeSubAccounts(group, account, models, accounts);
	}

	static Session getSession(AccountSubscriptionManager manager) {
		return manager.context;
	}
}
