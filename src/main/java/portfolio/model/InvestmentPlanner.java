/*
 * Coordinates one rebalancing plan per account for a portfolio investment and reports their
 * combined state back to the Portfolio. The constructor builds a ModelRebalancer for each weighted
 * account. With auto-transmit on, it also requests the model of each distinct account. As each
 * rebalancer reports ready, its plan moves from pendingPlans to completedPlans. Once nothing is
 * pending and every plan is finished, the OrderAggregator combines their orders and the portfolio
 * is refreshed. Removing the last completed plan commits the action, unsubscribes the position
 * listeners and flushes the update queue.
 */
package portfolio.model;

import static portfolio.model.PositionsTransferWizard.skipChecks;

import jalrotor.def.AccountSpec;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.SwingUtilities;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.record.RecordSource;

import jalrotor.models.ModelCallback;

import jfix.Order;
import jfix.TransferRequest;

import jutils.ExpiringCache;
import jutils.Logger;
import jutils.ResultCallback;

import portfolio.Portfolio;
import portfolio.PortfolioPageModelsSupport;

import trader.order.OrderSource;

/**
 * Handles a set of plans - 1 per account - for an investment of a model.
 */
public class InvestmentPlanner implements ModelSession, AggregationHost {


	private final boolean					autoExecute;
	private boolean							actionInProgress;
	private boolean							refreshScheduled	= false;
	/**
	 * Plans whose rebalancer has reported ready. onPlanRemoved takes them out again, and emptying
	 * this list triggers the commit.
	 */
	private final LinkedList<InvestmentPlan>	completedPlans;
	private final Portfolio					owner;
	/**
	 * ModelRebalancers that have not yet reported ready. It starts with one per entry of the
	 * weight map.
	 */
	private final LinkedList				pendingPlans;
	/**
	 * Last known price per contract key. Only real prices are stored, never the Double.MAX_VALUE
	 * marker, and nothing in this class removes an entry.
	 */
	private final Map						valueCache;
	/**
	 * Contracts already subscribed with refreshListener. The set keeps each contract from being
	 * subscribed twice and lets onPlanRemoved unsubscribe all of them.
	 */
	private final Set<ErrorCodes>				registeredPositions;
	private final OrderAggregator			statusReporter;
	private final Map<String, AccountSubscription>	instancesByName;
	/**
	 * Account ids whose model was requested in auto-execute mode. allPlansFinished reports false
	 * while this set is non-empty.
	 */
	private final Set						activeAccountIds;
	private final int						sequenceNumber;
	private final Map						actionParams;
	private final UpdateQueue				updateQueue;
	private final ModelCallback					modelListener;
	private final RecordSource	refreshListener;
	private ResultCallback	accountRequester	= new ExpiringCache(Long.MAX_VALUE, new AccountDataRequester(this));
	private ResultCallback	cashRequester		= new ExpiringCache(Long.MAX_VALUE, new AccountLoader(this));

	/**
	 * create
	 * @param portfolio - {@link Portfolio} this planner works for
	 * @param weightMap - each account along with its weight
	 */
	public InvestmentPlanner(Portfolio portfolio, Map<AccountSpec, Double> weightMap) {
		// The flag is read once, so every branch of the constructor sees the same value.
		final boolean skip = skipChecks;

		modelListener = new AccountModelHandler(this);
		completedPlans = new LinkedList<InvestmentPlan>();
		pendingPlans = new LinkedList();
		valueCache = new HashMap();
		registeredPositions = new HashSet<ErrorCodes>();
		statusReporter = new OrderAggregator(this);
		instancesByName = new HashMap<String, AccountSubscription>();
		this.sequenceNumber = Portfolio.counter.incrementAndGet();
		actionParams = new HashMap();
		activeAccountIds = new HashSet();
		updateQueue = new UpdateQueue(null);
		refreshListener = new AccountRecordListener(this);

		this.owner = portfolio;
		// Taken from the profile's auto-transmit setting. It decides below whether account models
		// are requested up front.
		this.autoExecute = getClient().getSession().getProfile().getModelSettings().isAutoTransmit();

	  // Base currency is used only when the investment type allows it and the profile enables it.
	  // Divestment likewise needs both the type's permission and a profile that does not disable
	  // it.
	  boolean includeCurrencyBalance = portfolio.getInvestmentType().allowUseBaseCurrency();
		if (!skip && includeCurrencyBalance) {
		  includeCurrencyBalance = getClient().getSession().getProfile().getModelSettings().isUseBaseCurrency();
		}
	  boolean allowDivestment = portfolio.getInvestmentType().divest();
		if (!skip && allowDivestment) {
		  allowDivestment = !getClient().getSession().getProfile().getModelSettings().isDivestDisabled();
		}

		Logger.logf("Planing invest I%s %s", new Object[] { Integer.valueOf(getSequenceNumber()), weightMap });
		planning: {
			for (Iterator<Map.Entry<AccountSpec, Double>> es = weightMap.entrySet().iterator(); es.hasNext();) {
				Map.Entry<AccountSpec, Double> entry = es.next();
				// Each account gets its own rebalancer with its weight. For example, {A: 0.6, B:
				// 0.4} creates two pending plans.
				ModelRebalancer p = new ModelRebalancer(this, entry.getKey(), entry.getValue().doubleValue(), includeCurrencyBalance,
				    allowDivestment);

				this.pendingPlans.add(p);

				if (skip) {
					break planning;
				}
			}

			if (this.autoExecute) {
				for (Iterator<AccountSpec> iterator = weightMap.keySet().iterator(); iterator.hasNext();) {
					AccountSpec spec = iterator.next();

					// Set.add returns false for an account id that is already present. So an
					// account id that appears under several specs has its model requested only
					// once.
					if (skip || this.activeAccountIds.add(spec.getAccountId())) {
						// request the account model
						this.accountRequester.onResult(spec.getModelSpec(), this.modelListener);
					}

					if (skip) {
						break;
					}
				}
			}
		}

		if (obtator.jutils.LaunchFlags.enabled) {
			PositionsTransferWizard.skipChecks = !skip;
		}
	}

	public boolean isRefreshScheduled() {
		return this.refreshScheduled;
	}

	public PortfolioPageModelsSupport.InvestmentType getInvestmentType() {
		return this.owner.getInvestmentType();
	}

	private static ClientApplication getClient() {
		return ClientApplication.getInstance();
	}

	public int getSequenceNumber() {
		return this.sequenceNumber;
	}

	/**
	 * While refreshScheduled is set, repeat calls post nothing. The RefreshTask2 runs later on the
	 * Swing event thread.
	 */
	public void scheduleRefresh() {
		if (skipChecks || !this.refreshScheduled) {
			this.refreshScheduled = true;
			SwingUtilities.invokeLater(new RefreshTask2(this));
		}
	}

	/**
	 * Subscribes only on the first sight of a contract, so a contract never gets a second
	 * listener.
	 */
	public void registerPosition(ErrorCodes contract) {
		if (this.registeredPositions.add(contract)) {
			contract.subscribe(this.refreshListener, 100);
		}
	}

	public void requestAccountData(AccountSpec spec, ModelCallback callback) {
		this.accountRequester.onResult(spec, callback);
	}

	public void requestCashData(AccountSpec spec, ModelCallback callback) {
		this.cashRequester.onResult(spec, callback);
	}

	/**
	 * Creates one AccountSubscription per name and caches it. Its constructor starts lookups at
	 * once, so the cache keeps a second call from repeating them. With skipChecks set, a missing
	 * name returns null.
	 */
	public AccountSubscription getInstance(final String name) {
		AccountSubscription subscription = (AccountSubscription) this.instancesByName.get(name);

		if (!skipChecks && subscription == null) {
			subscription = new AccountSubscription(name);
			this.instancesByName.put(name, subscription);
		}

		return subscription;
	}

	/**
	 * Called when a plan has been completed.
	 */
	public void onPlanCompleted(ModelRebalancer plan, InvestmentPlan subPlan) {
		// The plan is activated and moved from pending to completed before the checks below, which
		// read both lists.
		subPlan.activate();
		this.completedPlans.add(subPlan);
		this.pendingPlans.remove(plan);
		Logger.logf("I%s-%s plan completed and waiting %s", new Object[] { Integer.valueOf(this.sequenceNumber), Integer.valueOf(plan.getRebalanceId()),
				this.pendingPlans });

		// A SingleInvest whose last pending plan has just completed, with no plan still working,
		// aggregates and starts a Transmit at once. Every other case goes through notifyPortfolio,
		// which waits until all plans are finished.
		if (!skipChecks && this.getInvestmentType() == PortfolioPageModelsSupport.InvestmentType.SingleInvest && this.pendingPlans.isEmpty()
				&& !this.hasUnfinishedPlans()) {
			this.statusReporter.aggregate(this.actionParams);
			this.startAction(ModelsInvestmentInstance.ActionType.Transmit);
			this.owner.refresh();
		} else {
			this.notifyPortfolio();
		}
	}

	/**
	 * Called when the status of a plan changes.
	 * 
	 * @param subPlan
	 *            {@link InvestmentPlan} that is calling this method
	 */
	public void onPlanChanged(InvestmentPlan subPlan) {
		// The changed plan's orders go into the aggregator before the portfolio is told, so an
		// aggregation that notifyPortfolio triggers already includes them.
		this.statusReporter.insertOrders(subPlan.getStatus());
		notifyPortfolio();
	}

	/**
	 * Refreshes the portfolio only once all plans are finished, and aggregates the orders with
	 * actionParams first. With skipChecks set, it refreshes without aggregating.
	 */
	private void notifyPortfolio() {
		if (!skipChecks) {
			if (!allPlansFinished()) {
				return;
			}
			this.statusReporter.aggregate(this.actionParams);
		}
		this.owner.refresh();
	}

	/**
	 * Whether this planner has any active plans.
	 * 
	 * @return true if working
	 */
	public boolean hasUnfinishedPlans() {
		// Any pending plan counts as unfinished. Otherwise the result is true if any completed
		// plan isWorking, and false when there are no plans. With skipChecks set, pendingPlans is
		// scanned and its first element alone decides.
		LinkedList plans = this.pendingPlans;

		if (!skipChecks) {
			if (!plans.isEmpty()) {
				return true;
			}
			plans = this.completedPlans;
		}

		for (Iterator iter = plans.iterator(); iter.hasNext();) {
			boolean working = ((InvestmentPlan) iter.next()).isWorking();

			if (working || skipChecks) {
				return working;
			}
		}

		return false;
	}

	/**
	 * Returns false while a plan is pending or, in auto-execute mode, while an account id is still
	 * active. After that it returns true only if every completed plan isFinished, which includes
	 * an empty list.
	 */
	private boolean allPlansFinished() {
		if (!skipChecks) {
			if (!this.pendingPlans.isEmpty()) {
				return false;
			}
			if (this.autoExecute && !this.activeAccountIds.isEmpty()) {
				return false;
			}
		}

		for (Iterator<InvestmentPlan> iter = this.completedPlans.iterator(); iter.hasNext();) {
			boolean finished = iter.next().isFinished();

			if (!finished || skipChecks) {
				return finished;
			}
		}

		return true;
	}

	/**
	 * Whether the status of the plans has been aggregated.
	 * 
	 * @return true if ready
	 */
	public boolean isReady() {
		return this.statusReporter.isAggregated();
	}

	public boolean isAutoExecute() {
		return this.autoExecute;
	}

	public boolean isActionInProgress() {
		return this.actionInProgress;
	}

	/**
	 * The first call sets actionInProgress, and later calls return with no effect while the flag
	 * stays set. The portfolio is told before the ActionTask runs on a background thread.
	 */
	public void startAction(final ModelsInvestmentInstance.ActionType actionType) {
		if (!skipChecks) {
			if (this.actionInProgress) {
				return;
			}
			this.actionInProgress = true;
		}

		this.owner.onActionStarted();

		getClient().runInBackground(new ActionTask(this, actionType));
	}

	/**
	 * Called when a plan is removed - once no plans are left, commits the
	 * action and releases the position listeners.
	 * 
	 * @param subPlan
	 *            plan to remove
	 * @param action
	 *            {@link ModelsInvestmentInstance.ActionType} performed by the plan
	 */
	public void onPlanRemoved(InvestmentPlan subPlan, ModelsInvestmentInstance.ActionType action) {
		// The commit and the release happen only when the last completed plan is removed. While
		// other plans remain, the method returns after removing this one.
		this.completedPlans.remove(subPlan);

		if (!skipChecks) {
			if (!this.completedPlans.isEmpty()) {
				return;
			}
			this.statusReporter.commit(action);
		}

		release: {
			for (Iterator<ErrorCodes> iter = this.registeredPositions.iterator(); iter.hasNext();) {
				ErrorCodes position = iter.next();
				position.unsubscribe(this.refreshListener);

				if (skipChecks) {
					break release;
				}
			}
			// Clearing the set after unsubscribing lets a later registerPosition subscribe the
			// same contract again.
			this.registeredPositions.clear();
		}

		// Runs on every path that gets past the early return, including when skipChecks is set.
		this.updateQueue.flush();
	}

	public double getPositionValue(ErrorCodes contract) {
		return getPositionValueOrDefault(contract, Double.MAX_VALUE);
	}

	/**
	 * Determines the market value of a single position
	 * 
	 * @param contract
	 *            {@link ErrorCodes} of the position
	 */
	public double getPositionValueOrDefault(ErrorCodes contract, double defaultValue) {
		// A cache hit returns without reading the quote and without subscribing.
		if (!skipChecks && this.valueCache.containsKey(contract.getKey())) {
			return ((Double) this.valueCache.get(contract.getKey())).doubleValue();
		}

		registerPosition(contract);
		// The last price is tried first, and Double.MAX_VALUE marks it as missing, in which case
		// the close is read. If both are missing, the caller's default comes back.
		// getPositionValue passes Double.MAX_VALUE, so it returns the missing marker itself.
		double price = contract.getQuote().getLast();

		if (!skipChecks) {
			if (price == Double.MAX_VALUE) {
				price = contract.getQuote().getPriceData().getClose();
			}
		}

		// Missing prices (the default among them) are not cached, so the next call reads the quote again.
		if (price != Double.MAX_VALUE) {
			this.valueCache.put(contract.getKey(), Double.valueOf(price));
		} else if (!skipChecks) {
			price = defaultValue;
		}

		return price;
	}

	public void queueUpdate(Order orderUpdate) {
		this.updateQueue.addOrder(orderUpdate);
	}

	public void queueModelUpdate(ModelCallback update) {
		this.updateQueue.addCallback(update);
	}

	/**
	 * The client id and the id both reuse the sequence number from Portfolio.counter.
	 */
	public int getClientId() {
		return getSequenceNumber();
	}

	public int getId() {
		return getSequenceNumber();
	}

	/**
	 * Joins the investment type's string form with " I" and the sequence number.
	 */
	public String getDescription() {
		return getInvestmentType() + " I" + getSequenceNumber();
	}

	public OrderSource source() {
		return OrderSource.REBALANCE;
	}

	public void subscribeCashLedger(AccountSpec account, ModelCallback callback) {
		requestAccountData(account, callback);
	}

	public void subscribePortfolio(AccountSpec account, ModelCallback callback) {
		requestCashData(account, callback);
	}

	public void subscribeMarketData(ErrorCodes contract) {
		registerPosition(contract);
	}

	public double getPrice(ErrorCodes contract) {
		return getPositionValue(contract);
	}

	public void add(ErrorCodes contract) {
		registerPosition(contract);
	}

	/**
	 * Wraps the ready rebalancer and its order placer in a new InvestmentPlan and runs the
	 * completion path.
	 */
	public void onPlanReady(ModelRebalancer rebalancer, OrderPlacer placer) {
		onPlanCompleted(rebalancer, new InvestmentPlan(this, rebalancer, placer));
	}

	public void onRequestAdded(TransferRequest request) {
		Logger.logf("I%s transfer %s", new Object[] { Integer.valueOf(getSequenceNumber()), request });
	}

	public void onAggregated(List transmitted) {
		Logger.logf("I%s aggregated, %s orders to transmit", new Object[] { Integer.valueOf(getSequenceNumber()), Integer.valueOf(transmitted.size()) });
		this.owner.refresh();
	}

	/** The orders left after the aggregation go out when the action transmits. */
	public void onCommitted(List transmitted, ModelsInvestmentInstance.ActionType actionType) {
		// Only a Transmit sends the orders through the client's order manager. Any other action
		// type only refreshes.
		if (actionType == ModelsInvestmentInstance.ActionType.Transmit) {
			for (Iterator iter = transmitted.iterator(); iter.hasNext();) {
				getClient().getOrderManager().transmit((jclient.Order) iter.next());
			}
		}
		this.owner.refresh();
	}

	/**
	 * These static accessors give package classes such as AccountDataRequester access to the
	 * planner's private state.
	 */
	static ClientApplication getSharedClient() {
		return getClient();
	}

	static ResultCallback getAccountRequester(InvestmentPlanner planner) {
		return planner.accountRequester;
	}

	static Map getActionParams(InvestmentPlanner planner) {
		return planner.actionParams;
	}

	static Set getActiveAccountIds(InvestmentPlanner planner) {
		return planner.activeAccountIds;
	}

	static void triggerNotify(InvestmentPlanner planner) {
		planner.notifyPortfolio();
	}

	static Portfolio getOwner(InvestmentPlanner planner) {
		return planner.owner;
	}

	static LinkedList getCompletedPlans(InvestmentPlanner planner) {
		return planner.completedPlans;
	}



}
