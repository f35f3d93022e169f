/*
 * Builds a rebalance plan for one account managed by a model and hands it to the session. The
 * constructor subscribes to the model and account portfolios, and to the per-currency cash ledger
 * when non-base currencies are used; loadModel then requests contract details and fx quotes for
 * each model item. rebalance() returns early until both portfolios, any needed ledger and all
 * pending data are present, and after that it never runs again. submitRebalance merges every
 * needed contract into one map, and planRebalance turns the rows into orders, cash and position
 * transfers and position updates on the OrderPlacer before calling onPlanReady. The static bridges
 * at the end expose private state and steps to other classes in the package.
 */
package portfolio.model;

import investment.analysis.Position2;

import jalrotor.CashBalance;
import jalrotor.def.AccountSpec;

import norrivio.attribs.Clearing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jclient.ClientApplication;
import jclient.Contract2;
import jclient.ErrorCodes;
import jclient.Order;
import jclient.OrderCreator;
import jclient.PriceType;

import jcolumn.style.StyleDecoratedRenderer;

import jfa.allocations.AllocationParams;
import jfa.models.Model;
import jfa.models.ModelItem;

import jfix.OrderSide;
import jfix.SecurityType;
import jfix.Transfer;

import jmarketrules.MarketRules;

import jutils.Logger;

import trader.cm.TradeManager;
import trader.common.data.FxQuoteCallback;

/**
 * Class used to rebalance a model or an account managed using a model.
 */

class ModelRebalancer {
    /**
     * Threshold for a withdrawal: if what would remain after it is below this, the model is closed
     * and deleted rather than planned. For example, a total of 500 with an invest amount of -495
     * leaves 5, which is below 10.
     */
    public static final double MIN_PLAN_AMOUNT = 10.0;
    
    // rebalance data 
    private ResearchView accountPortfolio;
    private ResearchView modelPortfolio;
    /**
     * Stays null unless useNonBaseCcy is set, and rebalance() waits for it only in that case.
     */
    private AccountGroup cashLedger; // cash balances per currency
    /**
     * Maps a conid to the list of working orders for that contract in the model account, filled
     * once in rebalance() before planning.
     */
    private final HashMap openOrders = new HashMap();
    // all contracts for which the rebalancer needs data (pricing, fx) are contained in this map
    private final HashMap contracts = new HashMap();
    // model conids and cash currencies, marked as not received until their data arrives
    private final HashMap pendingConids = new HashMap();
    /**
     * The values start as the Contract2.NOT_RECEIVED marker. allPricesReceived compares them by
     * identity, so any other value counts as received.
     */
    private final HashMap pendingCurrencies = new HashMap();
    /**
     * Set before the plan is built, so later calls to rebalance() return at once, even if building
     * the plan threw.
     */
    private boolean submitted;
    
    // rebalance parameters
    private final AccountSpec accountSpec;
    private final AccountSpec modelSpec;
    /**
     * The sign selects the mode: a negative value is a withdrawal and a positive one an
     * investment. Order sides, transfer directions and the final cash transfer all branch on it.
     */
    private final double investAmount; // can be < 0 for withdrawal
    private final OrderPlacer orderPlacer;
    private final ModelSession session;
    private final boolean useNonBaseCcy;
    private final boolean leaveCorePosition;

    public int getRebalanceId() {
        return orderPlacer.getId();
    }
    
    public int getClientId() {
        return session.getClientId();
    }
    
    private boolean isWithdrawal() {
        return investAmount < 0;
    }
    
    private static ClientApplication getApiClient() {
        return ClientApplication.getInstance();
    }

    private static TradeManager getAccountInfo() {
        return getApiClient().getTradeManager();
    }

    private static String getContractDesc(ErrorCodes contract) {
        return StyleDecoratedRenderer.getTextContractDesc(contract);
    }

    private static boolean isMultiCurrency() {
        return getApiClient().getFeatures().isMultiCurrency();
    }
    
    /**
     * The portfolio subscriptions run before loadModel issues its data requests. The order in
     * which results arrive does not matter, because rebalance() checks that each piece is present
     * before it does anything.
     */
    public ModelRebalancer(ModelSession session, AccountSpec account, double amount, boolean useNonBaseCcy, boolean leaveCorePosition) {
        this.session = session;
        this.useNonBaseCcy = useNonBaseCcy;
        this.leaveCorePosition = leaveCorePosition;

        this.investAmount = amount;
        orderPlacer = new OrderPlacer(session, account);
        this.accountSpec = account;
        // The model portfolio is read from the model account id under the same model name as the
        // managed account.
        this.modelSpec = new AccountSpec(getAccountInfo().getModelAccountId(), accountSpec.getModelName()); 

        log("%s with %s useNonBaseCcy = %s leaveCorePosition = %s", this.session.getDescription(), Logger.formatAmount(amount), useNonBaseCcy, leaveCorePosition);
        if (useNonBaseCcy) {
            // cash balances per currency are only needed when trading in non-base currencies
            session.subscribeCashLedger(accountSpec.toAccountLevel(), new PortfolioCallback(this));
        }
        
        session.subscribePortfolio(modelSpec, new ModelSpecCallback(this));
        session.subscribePortfolio(accountSpec, new AccountSpecCallback(this));
        
        // loadModel sets up the pending maps that allPricesReceived checks.
        loadModel();
    }
    
    /**
     * Fills the pending maps from the model's cash rules and items, then issues one
     * contract-details request per conid and one fx request per cash currency. If the model is not
     * found, nothing is pending, and allPricesReceived returns true.
     */
    private void loadModel() {
        final Model model = (Model) getApiClient().getAdvisorManager().getModels().find(modelSpec.getModelName());
        if (model != null) {
            final List cashRules = new ArrayList();
            final List modelItems = new ArrayList();
            model.collectItems(cashRules, modelItems);
            for (Iterator iterator = modelItems.iterator(); iterator.hasNext();) {
                ModelItem modelItem = (ModelItem)iterator.next();
                // Keying by conid means an item that appears more than once is requested only
                // once.
                pendingConids.put(modelItem.getConid(), Contract2.NOT_RECEIVED);
            }
            
            for (Iterator iterator = cashRules.iterator(); iterator.hasNext();) {
                ModelItem modelItem = (ModelItem)iterator.next();
                pendingCurrencies.put(modelItem.getCurrency(), Contract2.NOT_RECEIVED);
            }
            // pricing data for all conid items provided in the model
            for (Iterator iterator = pendingConids.keySet().iterator(); iterator.hasNext();) {
                final Integer conid = (Integer)iterator.next();
                // The request goes out per distinct key of pendingConids, not per model item.
                getApiClient().getMarketDataManager().requestContractDetails(conid.intValue(), "ANYEXCH", "ModelInvestmentPlanerRebalance",
                        new ContractRequestCallback(this, conid));
            }
            
            // fx rate for all currencies provided in the model for conversion from base currency to the specific cash currency 
            final String baseCurrency = getAccountInfo().getBaseCurrencyInfo().getCode();
            for (Iterator iterator = pendingCurrencies.keySet().iterator(); iterator.hasNext();) {
                final String currency = (String)iterator.next();
                requestFxQuote(baseCurrency, currency, new CurrencyRequestCallback(this, currency, baseCurrency));
            }
        }
    }

    /**
     * The quote is requested from the base currency to the cash currency, with the client's quote
     * source.
     */
    private void requestFxQuote(String baseCurrency, final String cashCurrency, FxQuoteCallback subscriber) {
        getApiClient().getMarketDataManager().requestFxRate(baseCurrency, cashCurrency, "IDEALPRO", getApiClient().getQuoteSource(), subscriber, false);
    }

    // we cannot send order requests unless we have market data for all pricing required to rebalance the portfolio
    private boolean allPricesReceived() {
        // Returns on the first conid still marked NOT_RECEIVED and logs it, so at most one missing
        // item is logged per check.
        for (Iterator iterator1 = pendingConids.entrySet().iterator(); iterator1.hasNext();) {
            Map.Entry entry = (Map.Entry)iterator1.next();
            if (entry.getValue() == Contract2.NOT_RECEIVED) {
                log("ec not received yet for conid %s", entry.getKey());
                return false;
            }
        }
        
        // Currencies are checked only after every conid has arrived, with the same identity test
        // against NOT_RECEIVED.
        for (Iterator iterator = pendingCurrencies.entrySet().iterator(); iterator.hasNext();) {
            final Map.Entry entry = (Map.Entry)iterator.next();
            if (entry.getValue() == Contract2.NOT_RECEIVED) {
                log("ec not received yet for currency %s", entry.getKey());
                return false;
            }
        }
        return true;
    }

    private void registerListener() {
        getApiClient().scheduleUpdate(new RefreshTask(this));
    }

    private void log(String messageFormat, Object... arguments) {
        // The prefix holds the client id and rebalance id, followed by the account spec padded or
        // cut to exactly 20 characters. This keeps log columns aligned across rebalancers.
        Logger.log(String.format("I%s-%s %-20.20s ", getClientId(), getRebalanceId(),
                accountSpec) + String.format(messageFormat, arguments));
    }

    /**
     * Collects the open orders of the model account and starts the rebalance once
     * both portfolios, the cash ledger (if needed) and all prices have arrived.
     * Runs only once.
     */
    public void rebalance() {
        // The guards are checked in this order, and any of them ends the call with no side effect.
        // Only when all pass is submitted set.
        if (submitted) {
            return;
        }
        else if (accountPortfolio == null || modelPortfolio == null) {
            return;
        }
        else if (useNonBaseCcy && (cashLedger == null)) {
            return;
        }
        // check for pricing before proceeding
        else if (!allPricesReceived()) {
            return;
        }
        
        submitted = true;
        
        // Keeps orders that are working, have a non-zero quantity, carry this model's name and
        // belong to the main account id. They are grouped by conid.
        for (Iterator iterator = getApiClient().getOrderManager().getOrders().iterator(); iterator.hasNext();) {
            Order order = (Order)iterator.next();
            if (order.isWorking() && order.getQuantity() != 0
                    && modelSpec.getModelName().equals(order.getAccount().getModelName()) && order.getAccountId().equals(getAccountInfo().getAccountId())) {
                log("my order[%s %s, %s, %s, %s, %s, %s]", order.getOrderId(),
                        order.getAccount().getModelName(), order.getAccountId(), order.getConid(), order.getContract().getSymbol(),
                        order.getQuantity(),
                        order.getSide());

                // The first order for a conid creates its list, records its contract and
                // subscribes to market data. Later orders for the same conid are only appended.
                if (!openOrders.containsKey(order.getConid())) {
                    openOrders.put(order.getConid(), new ArrayList());
                    // some open positions might not be present in the model or the portfolio
                    contracts.put(order.getConid(), order.getContract());
                    session.subscribeMarketData(order.getContract());
                }

                ((List) openOrders.get(order.getConid())).add(order);
            }
        }
        // Failures while building the plan are logged here, not thrown to the caller. In that case
        // onPlanReady is not reached, and submitted stays true.
        try {
            submitRebalance();
        }
        catch (Throwable t) {
            Logger.error(t);
        }
    }

    /**
     * Add the order amounts for each leg.
     */
    private double sumOrderValue(List orders) {
        // Only active orders with a known price count. Side '1' adds price × quantity ×
        // multiplier, and any other side subtracts it. For example, a side '1' order of 10 at 20
        // and another order of 5 at 20, both with multiplier 1, give 200 - 100 = 100.
        double sum = 0;
        for (Iterator it = orders.iterator(); it.hasNext();) {
            Order order = (Order)it.next();
            ErrorCodes contract = order.getContract();

            if (order.isActive()) {
                final double price = session.getPrice(contract);
                double amount = price
                        * order.getQuantity()
                        * contract.getMultiplier();
                // A Double.MAX_VALUE price means no price is known, and that leg is left out of
                // the sum.
                if (price != Double.MAX_VALUE) {
                    sum += order.getSide() == '1' ? amount : -amount;
                }
            }
        }
        // A sum the Logger treats as zero, and any infinite or NaN sum, is returned as 0, so
        // callers can add the result without checks.
        return Logger.isZero(sum) || Double.isInfinite(sum) || Double.isNaN(sum) ? 0 : sum;
    }
    
    /** Collects all contracts and prepares the rebalance */
    private void submitRebalance() {
        // compare rebalance conids with dlv container
        log("\nmodel  %s \naccount %s \nrebalance conids %s \nrebalance currencies %s", modelPortfolio.getDescription(), accountPortfolio.getDescription(),
                pendingConids, pendingCurrencies);

        // The later putAll calls win for a shared conid. Contracts recorded earlier for open
        // orders are replaced by the portfolio entries or pending values.
        contracts.putAll(modelPortfolio.getContracts());
        contracts.putAll(accountPortfolio.getContracts());
        // pendingConids values are stored as contracts here. This is reached only after
        // rebalance() has confirmed that none of them is still NOT_RECEIVED.
        contracts.putAll(pendingConids);
        for (Iterator iterator = pendingCurrencies.entrySet().iterator(); iterator.hasNext();) {
            final Map.Entry entry = (Map.Entry)iterator.next();
            // Each currency's received value is cast to ErrorCodes and keyed by its own conid, so
            // fx contracts join the same map as the priced contracts.
            contracts.put(((ErrorCodes)entry.getValue()).getConid(), entry.getValue());
        }

        // hasModelWeights reads the contracts map, so it must run after the merge above.
        final boolean settled = isPortfolioSettled();
        if (settled) {
            // prices are requested first, the plan is made when they arrive
            final PriceRequest priceRequest = new PriceRequest(contracts.values(), 5000, new MapResultCallback(this, settled));
            priceRequest.start();
        } else {
            // When not settled, no model weights are computed. Every row then gets
            // Double.MAX_VALUE as its new weight, and no rate map is needed.
            planRebalance(settled, null);
        }
    }
    
    private boolean isPortfolioSettled() {
        // True only for a non-negative invest amount, when at least one contract has a model
        // weight and the model portfolio is not empty.
        return !isWithdrawal() && hasModelWeights() && !modelPortfolio.isEmpty();
    }
    
    /**
     * Loop over all contracts in the order portfolio and compute order sizes,
     * then hand the plan over to the session.
     */
    private void planRebalance(boolean settled, Map rateMap) {
        // One row per contract plus one for cash, which is added after the loop at index
        // contracts.size().
        final NewsItem newsItem = new NewsItem(contracts.size() + 1, settled);
        
        final Model model = (Model) getApiClient().getAdvisorManager().getModels().find(modelSpec.getModelName());
        int i = 0;
        double totalOrderAmountInModel = 0;
        double totalOrderAmountInAccount = 0;
        // share of the model value held by the account, used to scale open orders
        final double accountWeightFactor = Math.min(1.0, Math.max(0.0, accountPortfolio.getTotalValue() / modelPortfolio.getTotalValue()));
        
        // The row index i follows the map's iteration order. The execute loop below maps indexes
        // back to conids through newsItem.getKey, not through this order.
        for (Iterator iterator = contracts.entrySet().iterator(); iterator.hasNext(); i++) {
            final Map.Entry entry = (Map.Entry)iterator.next();
            final Integer conid = (Integer)entry.getKey();
            final ErrorCodes contract = (ErrorCodes)entry.getValue();

            // determine old weight:
            final double accountWeight = accountPortfolio.getValue(conid);
            final double modelWeight = modelPortfolio.getValue(conid);

            double newWeight = Double.MAX_VALUE;
            if (settled) {
                // compute new desired weight and compare with old weight
                newWeight = getModelWeight(model, conid, contract);
                // The fractional weight becomes a value through calcOrderQuantity, using the rate
                // map passed in from the price request.
                newWeight = calcOrderQuantity(newWeight, contract, rateMap);
            }

            if (!openOrders.containsKey(conid)) {
                newsItem.addRow(i, conid, getContractDesc((ErrorCodes) entry.getValue()),
                        modelWeight, (accountWeight), newWeight, contract.getSecType().isIncludedInTotal());
            } else {
                // view open orders as executed and update account and model positions
                final double openOrdersVal = sumOrderValue((List) openOrders.get(conid));
                final double openOrdersValInAccount = openOrdersVal * accountWeightFactor;
                totalOrderAmountInModel += openOrdersVal;
                totalOrderAmountInAccount += openOrdersValInAccount;
                newsItem.addRow(i, conid, getContractDesc((ErrorCodes) entry.getValue()),
                        modelWeight + openOrdersVal, (accountWeight + openOrdersValInAccount), newWeight,
                        contract.getSecType().isIncludedInTotal());
                        
                log("open order %s model %12.2f  account %12.2f",
                        (conid), (openOrdersVal),
                        (openOrdersValInAccount));
            }
        }

        log("Total open order model %12.2f  account %12.2f", totalOrderAmountInModel, totalOrderAmountInAccount);

        // The cash row is each portfolio's total value less the open-order totals, so value
        // committed to open orders is not counted twice. Its target is MAX_VALUE, meaning it has
        // none.
        newsItem.addRow(i, "Cash", getAccountInfo().getBaseCurrency(),
                (modelPortfolio.getTotalValue() - totalOrderAmountInModel),
                (accountPortfolio.getTotalValue() - totalOrderAmountInAccount), Double.MAX_VALUE, true);

        double originalInvestAmount;
        double remainingAmount = newsItem.getTotal();
        if (investAmount < 0) {
            // For a withdrawal, if the planned total plus the negative amount is below
            // MIN_PLAN_AMOUNT, the rest is closed and the model deleted. In that case the plan is
            // handed over without any orders from the rows.
            if (remainingAmount + investAmount < MIN_PLAN_AMOUNT) {
                // delete model and cleanup
                closePositions();
                log("Delete model %s %s %s", accountSpec, remainingAmount, investAmount);
                orderPlacer.deleteModel();
                session.onPlanReady(this, orderPlacer);
                return; 
            } 
            newsItem.setInvestAmount(investAmount);
            log("Plan to invest : %s \n%s", Logger.formatAmount(investAmount), newsItem);
            // The planned amount is kept here so position updates below can scale model quantities
            // by investAmount over it.
            originalInvestAmount = newsItem.getPlannedAmount();
        } else {
            newsItem.setInvestAmount(investAmount);
            log("Plan to invest : %s \n%s", Logger.formatAmount(investAmount), newsItem);
            originalInvestAmount = newsItem.getPlannedAmount();
        }

        // execute
        int seqOrdinator = 0;
        double totalCCYInAmount = 0.0;
        double totalIncludedOrderAmount = 0.0;
        // Only indexes below contracts.size() are visited, so the cash row is never traded. Rows
        // with a zero order amount are skipped.
        for (seqOrdinator = 0; seqOrdinator < contracts.size(); seqOrdinator++) {
            double contractWeight = newsItem.getOrderAmount(seqOrdinator);
            if (Logger.isNonZero(contractWeight)) {
                final Object conid = newsItem.getKey(seqOrdinator);
                final ErrorCodes contract = (ErrorCodes) contracts.get(conid);

                // For a positive buy of a cash contract with non-base currencies enabled, cash the
                // model already holds in that currency is moved first. For example, an order
                // amount of 3,000 with 1,200 available moves 1,200 and orders only 1,800.
                if (useNonBaseCcy && contract.getSecType() == SecurityType.CASH && (investAmount > 0) && contractWeight > 0) {
                    // compare local to base
                    String currencyToTransfer;
                    // When the contract currency is the base currency, the symbol is used;
                    // otherwise the contract currency is used.
                    if (Logger.equal(contract.getCurrency(), getAccountInfo().getBaseCurrency()))
                        currencyToTransfer = contract.getSymbol();
                    else
                        currencyToTransfer = contract.getCurrency();

                    // check the balance before attempting a transfer:
                    final CashBalance ledger = cashLedger.getCashBalance(currencyToTransfer);
                    // A missing or negative balance counts as 0, so no transfer is made.
                    final double modelAvailable = ledger == null ? 0 : Math.max(ledger.getAmount(), 0);
                    final double cashAmountToTransfer = Math.min(modelAvailable, contractWeight);
                    log("Transfer %s %s cash", cashAmountToTransfer, currencyToTransfer);
                    if (cashAmountToTransfer > 0) {
                        orderPlacer.addTransfer(createTransfer(accountSpec.getAccountId(), "Core", accountSpec.getModelName(),
                                currencyToTransfer, cashAmountToTransfer / getAccountInfo().toBaseCurrency(1.0, currencyToTransfer)));
                        // reduce contractWeight
                        contractWeight -= cashAmountToTransfer;
                        // This total is taken off the base-currency transfer at the end, so the
                        // moved cash is not funded twice.
                        totalCCYInAmount += cashAmountToTransfer;
                    }
                }
                final boolean isTransfer = (investAmount < 0);
                final double placedAmount = placeContractOrder(contractWeight, isTransfer, contract, conid,
                        accountSpec);
                if (contract.getSecType().isIncludedInTotal()) {
                    // Only contracts included in the total feed the amount used to adjust a
                    // withdrawal's cash transfer.
                    totalIncludedOrderAmount += placedAmount;
                }
            }
        }
        
        final List virtualFxRows = new ArrayList(modelPortfolio.getPositions().size());
        Logger.debug("virtualFxPositions size =  " + modelPortfolio.getPositions().size());
        for (Iterator iterator2 = modelPortfolio.getPositions().values().iterator(); iterator2.hasNext();) {
            final Position2 modelPosition = (Position2) iterator2.next();
            // Each model position is scaled by investAmount over the planned amount and truncated
            // toward zero. For example, 5,000 / 10,000 × 300 gives 150, recorded as a move from
            // the account's current position to that position plus 150.
            final int virtualFxAdj = (int) ((investAmount * modelPosition.getQuantity() / originalInvestAmount));
            final int accountPosition = accountPortfolio.getPosition(Integer.valueOf(modelPosition.getContract().getConid()));
            final PositionUpdate virtualFxUpdate = new PositionUpdate(getRebalanceId(), accountSpec,
                    modelPosition.getContract(), 1.0, accountPosition, accountPosition + virtualFxAdj);
            log("VirtualFxAdj %s = (%s * %s) / %s -> %s ", virtualFxAdj, investAmount, modelPosition
                    .getQuantity(), originalInvestAmount, virtualFxUpdate);
            virtualFxRows.add(virtualFxUpdate);
        }

        orderPlacer.addPositionUpdates(virtualFxRows);

        // take care of cash transfer
        String cashFromAccount;
        String cashToAccount;
        double cashFromAccountAmount;

        if (investAmount < 0) {
            // transfer to Core
            cashFromAccount = accountSpec.getModelName();
            cashToAccount = "Core";
            cashFromAccountAmount = -investAmount;

            // Without multi-currency, the signed value of the placed orders is added to the
            // withdrawal. If the result is negative, the direction flips: an amount of -1,000 with
            // orders at -1,500 gives -500, sent as 500 from Core to the model.
            if (!isMultiCurrency()) {
                cashFromAccountAmount += totalIncludedOrderAmount;
                if (cashFromAccountAmount < 0) {
                    // swap transfer from/to
                    cashFromAccountAmount = -cashFromAccountAmount;
                    cashFromAccount = "Core";
                    cashToAccount = accountSpec.getModelName();
                }
            }
        } else {
            // transfer to account
            cashFromAccount = "Core";
            cashToAccount = accountSpec.getModelName();
            // For an investment, cash already moved in other currencies is deducted from the
            // base-currency transfer.
            cashFromAccountAmount = investAmount - totalCCYInAmount;
        }

        // The constructor takes the destination account before the source, the same order
        // createTransfer uses.
        final Transfer ba = new Transfer(accountSpec.getAccountId(), cashToAccount, cashFromAccount,
                getAccountInfo().getBaseCurrencyInfo().getCode(), cashFromAccountAmount, getRebalanceId());
        orderPlacer.setCashTransfer(ba);

        session.onPlanReady(this, orderPlacer);
    }

    /** Checks whether the model defines a weight for any of the contracts */
    private boolean hasModelWeights() {
        final Model model = (Model) getApiClient().getAdvisorManager().getModels().find(modelSpec.getModelName());
        for (Iterator iterator = contracts.entrySet().iterator(); iterator.hasNext();) {
            final Map.Entry entry = (Map.Entry)iterator.next();
            final Integer conid = (Integer)entry.getKey();
            final ErrorCodes contract = (ErrorCodes)entry.getValue();
            final double modelWeight = getModelWeight(model, conid, contract);
            if (modelWeight != Double.MAX_VALUE) {
                return true;
            }
        }
        return false;
    }

    /**
     * Model weight of a contract as a fraction, looked up by conid and then by local symbol;
     * Double.MAX_VALUE if the model has none.
     */
    private double getModelWeight(Model model, int conid, ErrorCodes contract) {
        // check local symbol
        final String localSymbol = contract.getLocalSymbol();
        // The conid, as a string, is looked up first. The local symbol is tried only when that
        // gives no weight and the symbol is not empty.
        double modelWeight = (model == null) ? Double.MAX_VALUE : model.getWeight("" + conid);
        if (modelWeight == Double.MAX_VALUE && Logger.isNotEmpty(localSymbol)) {
            modelWeight = (model == null) ? modelWeight : model.getWeight(localSymbol);
        }
        // Weights are stored as percentages and turned into fractions, so 25 becomes 0.25. The
        // MAX_VALUE marker is left as is.
        modelWeight = (modelWeight == Double.MAX_VALUE ? modelWeight
                : (modelWeight / 100.0));

        return modelWeight;
    }

    /**
     * Converts an order amount using the contract's mark price and exchange rate;
     * the amount is returned unchanged if it cannot be converted.
     */
    private static double calcOrderQuantity(double orderAmount, ErrorCodes contract, Map rateMap) {
        // contract ccy market price
        final double markPrice = contract.getMarketData().getMarkPrice();
        // The unit price is the mark price times the contract multiplier, and the MAX_VALUE marker
        // passes through.
        final double mkPrc = (markPrice == Double.MAX_VALUE) ? Double.MAX_VALUE : markPrice * contract.getMultiplier();

        // contract ccy to base ccy
        Double dlvPerContract = (Double) rateMap.get(contract.getConid());
        // A rate from the price request takes precedence, keyed by conid. The contract's own
        // exchange rate is used when the map has no entry.
        dlvPerContract = (dlvPerContract == null) ? contract.getExchangeRate() : (dlvPerContract);

        if (orderAmount != Double.MAX_VALUE) {
            if (Logger.isValid(mkPrc) && Logger.isValid(dlvPerContract)) {
                // For example, a weight of 0.25, a mark price of 40, a multiplier of 100 and a
                // rate of 2 give 0.25 × 4000 / 2 = 500.
                return (orderAmount * mkPrc) / dlvPerContract;
            }
            Logger.logError("Error: Invalid mark price %s OR dlvPerContract %s for conid %s",
                    new Object[]{markPrice, dlvPerContract, contract.getConid()});
        }
        // A MAX_VALUE amount is returned without logging. An invalid price or rate is logged, and
        // the amount is returned as given.
        return orderAmount;
    }
    
    /** Close positions in model */
    private void closePositions() {
        // With leaveCorePosition set, neither the position updates nor the closing orders are
        // created.
        if (leaveCorePosition) {
            return;
        }
        final List pRows = new ArrayList(accountPortfolio.getPositions().size());
        for (Iterator iterator2 = accountPortfolio.getPositions().values().iterator(); iterator2.hasNext();) {
            final Position2 modelPosition = (Position2) iterator2.next();
            final int accountPosition = accountPortfolio.getPosition(Integer.valueOf(modelPosition.getContract().getConid()));

            // Each account position is recorded with 0 and its negated quantity, at the account
            // level.
            final PositionUpdate virtualFxUpdate = new PositionUpdate(getRebalanceId(), accountSpec.toAccountLevel(),
                    modelPosition.getContract(), 1.0, 0, -accountPosition);
            pRows.add(virtualFxUpdate);
        }
        orderPlacer.addPositionUpdates(pRows);

        for (Iterator iterator = contracts.entrySet().iterator(); iterator.hasNext();) {
            final Map.Entry entry = (Map.Entry)iterator.next();
            final Integer conid = (Integer)entry.getKey();

            final double amount = -accountPortfolio.getValue(conid);
            // Written as a negated >= so that a NaN value is skipped as well as anything below
            // 0.01 in magnitude.
            if (!(Math.abs(amount) >= 0.01)) {
                continue;
            }
            final ErrorCodes contract = (ErrorCodes) entry.getValue();

            // check for mark price note
            double price = session.getPrice(contract);
            final MarketRules marketRule = contract.getMarketRules();
            price = (marketRule != null) ? marketRule.roundPrice(price) : price;
            final double localToBase = getAccountInfo().toBaseCurrency(price, contract.getCurrency());

            // The quantity is the negated value over the base-converted price and the multiplier,
            // rounded. It is 0 when no price is known.
            final int orderQtt = (price == Double.MAX_VALUE) ? 0 : (int) Math.round(((amount / localToBase) / contract.getMultiplier()));

            OrderCreator creator = OrderCreator.create(orderPlacer.getOwner().source());
            creator.setAccount(accountSpec.toAccountLevel());
            if (getApiClient().isAllocationMode()) {
                final AllocationParams ap = new AllocationParams();
                creator.setPriceType(PriceType.DEFAULT);
                creator.getAttributes().setClearing(Clearing.create("", "IB"));
                ap.setAccount(accountSpec.toAccountLevel());
                creator.setAllocation(ap);
            }
            int _orderQtt = orderQtt; 
            // cash contracts not quoted in the base currency trade the opposite side
            if (contract.getSecType() == SecurityType.CASH
                    && !Logger.equal(contract.getCurrency(), getAccountInfo().getBaseCurrency())) {
                // The side can be flipped twice: once for a cash contract not quoted in the base
                // currency and once for a negative quantity. Two flips cancel out.
                creator.setSide(OrderSide.opposite(creator.getSide()));
            }
            // define order side
            if (_orderQtt < 0) {
                creator.setSide(OrderSide.opposite(creator.getSide()));
                _orderQtt = -_orderQtt;
            }
            creator.setQuantity(_orderQtt);
            log("Create order for %s %s %s", getContractDesc(contract),
                            creator.getOrder(), _orderQtt);

            orderPlacer.addOrder(creator, contract);
        }
    }
    
    private Transfer createTransfer(String account, String fromAccount, String toAccount,
            String currency, double amount) {
        // A negative amount swaps source and destination and negates the amount, so a stored
        // transfer amount is never negative.
        if (amount < 0) {
            return createTransfer(account, toAccount, fromAccount, currency, -amount);
        }
        return new Transfer(account, toAccount, fromAccount,
                currency, amount, getRebalanceId());
    }
    
    /**
     * Places one contract order, plus any transfers it needs, for an amount in base currency. It
     * returns the signed base value actually placed, which is 0 if the rounded quantity is 0 or no
     * price is known.
     */
    private double placeContractOrder(double orderAmt, boolean isTransfer, ErrorCodes contract, Object conid,
            AccountSpec account) {
        if (Logger.isZero(orderAmt)) {
            return 0;
        }
        // contract ccy market price
        double mkPrc = session.getPrice(contract);

        // check for mark price note
        final MarketRules marketRule = contract.getMarketRules();
        mkPrc = (marketRule != null) ? marketRule.roundPrice(mkPrc) : mkPrc;
        final double localToBase = getAccountInfo().toBaseCurrency(mkPrc, contract.getCurrency());

        // The quantity is the amount over the base-converted price over the multiplier, rounded.
        // With localToBase 50 and multiplier 1, an amount of 10,000 gives 200.
        final int orderQtt = (mkPrc == Double.MAX_VALUE) ? 0 : (int) Math.round(((orderAmt / localToBase) / contract.getMultiplier()));
        log("[%s %s] mkPrc[%s] orderSize [%s] = (orderAmt [%.2f] * mkPrcBase{%s}) / pos.m_ec.amountMultiplier() [%s] => %.2f",
                conid, getContractDesc(contract), mkPrc, orderQtt, orderAmt, localToBase, contract.getMultiplier(),
                localToBase * contract.getMultiplier() * orderQtt);

        if (orderQtt == 0) {
            return 0;
        }

        OrderCreator creator = OrderCreator.create(orderPlacer.getOwner().source());
        int _orderQtt = orderQtt;

        // For a withdrawal, the position or cash is moved between the model and Core, and the
        // order runs at the account level with its quantity negated.
        if (isTransfer) {
            if (contract.getSecType() == SecurityType.CASH) {
                String cashCurrency;
                // compare local to base
                if (Logger.equal(contract.getCurrency(), getAccountInfo().getBaseCurrency())) {
                    cashCurrency = contract.getSymbol();
                } else {
                    cashCurrency = contract.getCurrency();
                }
                // A base-currency value divided by the base value of one unit of the cash
                // currency. A negative result reverses the transfer through createTransfer.
                final double cashAmt = (localToBase * contract.getMultiplier() * orderQtt) / getAccountInfo().toBaseCurrency(1.0,
                        cashCurrency);
                final Transfer baCash = createTransfer(account.getAccountId(), "Core", account
                        .getModelName(), cashCurrency, cashAmt);
                orderPlacer.addTransfer(baCash);

                // With multi-currency, the matching base-currency amount moves the other way, from
                // the model to Core when positive.
                if (isMultiCurrency()) {
                    final double orderAmt2 = localToBase * contract.getMultiplier() * orderQtt;
                    final Transfer baCash2 = createTransfer(account.getAccountId(), account.getModelName(),
                            "Core", getAccountInfo().getBaseCurrency(), orderAmt2);
                    orderPlacer.addTransfer(baCash2);
                }
                _orderQtt = orderQtt * -1;
                creator.setAccount(account.toAccountLevel());
            } else {
                // transfer the position back to Core
                _orderQtt = orderQtt * -1;
                // A positive quantity here means the original quantity was negative, and the
                // transfer is marked BUY; otherwise it is marked SELL.
                final Transfer baEq = new Transfer(account.getAccountId(), "Core", account.getModelName(),
                        contract, Math.abs(_orderQtt), mkPrc, _orderQtt > 0 ? OrderSide.BUY : OrderSide.SELL,
                        getRebalanceId());
                orderPlacer.addTransfer(baEq);

                if (Logger.equal(contract.getCurrency(), getAccountInfo().getBaseCurrency())) {
                    creator.setAccount(account.toAccountLevel());
                } else if (!contract.getSecType().isIncludedInTotal()) {
                    creator.setAccount(account.toAccountLevel());
                } else {
                    // Without multi-currency, a foreign contract included in the total gets a pair
                    // of offsetting cash transfers: the order's value in its currency and the same
                    // value in base currency. The two go in opposite directions.
                    if (!isMultiCurrency()) {
                        // order amount in base currency
                        final double orderAmt3 = (-localToBase * contract.getMultiplier() * _orderQtt);
                        // get ccy to base rate
                        final double ccyRate = getAccountInfo().toBaseCurrency(1.0, contract.getCurrency());
                        log("1 %s = %s %s", contract.getCurrency(), ccyRate, getAccountInfo().getBaseCurrency());
                        final Transfer baCash3 = createTransfer(account.getAccountId(), account
                                .getModelName(), "Core", contract.getCurrency(), orderAmt3 / ccyRate);
                        orderPlacer.addTransfer(baCash3);

                        final Transfer baCash4 = createTransfer(account.getAccountId(), "Core",
                                account.getModelName(), getAccountInfo().getBaseCurrency(), orderAmt3);
                        orderPlacer.addTransfer(baCash4);
                    }
                    creator.setAccount(account.toAccountLevel());
                }
            }
        } else {
            // A plain investment order keeps the model-level account spec, while transfer orders
            // above use the account level.
            creator.setAccount(account);
        }

        if (getApiClient().isAllocationMode()) {
            final AllocationParams ap = new AllocationParams();
            creator.setPriceType(PriceType.DEFAULT);
            creator.getAttributes().setClearing(Clearing.create("", "IB"));
            // The allocation goes to Core under the account id for a withdrawal, and otherwise to
            // the model under the main account id.
            ap.setAccount(isTransfer ?
                    new AccountSpec(account.getAccountId(), "Core") : 
                    new AccountSpec(getAccountInfo().getAccountId(), account.getModelName()));
            creator.setAllocation(ap);
        }
        // Three independent flips can change the default side: for a withdrawal, for a cash
        // contract not quoted in the base currency, and for a negative quantity. For example, a
        // withdrawal of stock negates the quantity and flips twice, ending on the default side.
        if (isTransfer) {
            creator.setSide(OrderSide.opposite(creator.getSide()));
        }
        // cash contracts not quoted in the base currency trade the opposite side
        double inverted = 1;
        if (contract.getSecType() == SecurityType.CASH && !Logger.equal(contract.getCurrency(), getAccountInfo().getBaseCurrency())) {
            creator.setSide(OrderSide.opposite(creator.getSide()));
            inverted = -1;
        }
        // define order side
        if (_orderQtt < 0) {
            creator.setSide(OrderSide.opposite(creator.getSide()));
            _orderQtt = -_orderQtt;
        }
        creator.setQuantity(_orderQtt);
        // The order is added unless leaveCorePosition is set and the order already reports itself
        // as transmitted.
        if (!leaveCorePosition || !creator.getOrder().isTransmitted()) {
            orderPlacer.addOrder(creator, contract);
        }
        // Side '1' counts as positive. The cash inversion undoes the extra side flip, so the sign
        // follows the amount actually placed.
        return _orderQtt * localToBase * contract.getMultiplier() * (creator.getSide() == '1' ? 1 : -1) * inverted;
    }
    

    @Override
    public String toString() {
        return "" + getRebalanceId();
    }

    /**
     * The static methods from here on let other classes in the package read and set this
     * rebalancer's private state and run its private steps. Each setter returns the value it was
     * given.
     */
    static ModelSession getSession(ModelRebalancer rebalancer) {
        return rebalancer.session;
    }

    static AccountGroup setCashLedger(ModelRebalancer rebalancer, AccountGroup cashLedger) {
        rebalancer.cashLedger = cashLedger;
        return cashLedger;
    }

    static ResearchView getAccountPortfolio(ModelRebalancer rebalancer) {
        return rebalancer.accountPortfolio;
    }

    static ResearchView getModelPortfolio(ModelRebalancer rebalancer) {
        return rebalancer.modelPortfolio;
    }

    static void logFor(ModelRebalancer rebalancer, String messageFormat, Object[] arguments) {
        rebalancer.log(messageFormat, arguments);
    }

    static ResearchView setModelPortfolio(ModelRebalancer rebalancer, ResearchView modelPortfolio) {
        rebalancer.modelPortfolio = modelPortfolio;
        return modelPortfolio;
    }

    static ResearchView setAccountPortfolio(ModelRebalancer rebalancer, ResearchView accountPortfolio) {
        rebalancer.accountPortfolio = accountPortfolio;
        return accountPortfolio;
    }

    static HashMap getPendingConids(ModelRebalancer rebalancer) {
        return rebalancer.pendingConids;
    }

    /**
     * Same check as the one rebalance() uses before planning, exposed for other classes in the
     * package.
     */
    static boolean checkAllPrices(ModelRebalancer rebalancer) {
        return rebalancer.allPricesReceived();
    }

    static void registerListenerFor(ModelRebalancer rebalancer) {
        rebalancer.registerListener();
    }

    static HashMap getPendingCurrencies(ModelRebalancer rebalancer) {
        return rebalancer.pendingCurrencies;
    }

    static void requestFxQuoteFor(ModelRebalancer rebalancer, String baseCurrency, String cashCurrency, FxQuoteCallback subscriber) {
        rebalancer.requestFxQuote(baseCurrency, cashCurrency, subscriber);
    }

    /**
     * The entry point for planning once prices are known, with the rate map that calcOrderQuantity
     * reads.
     */
    static void planRebalanceFor(ModelRebalancer rebalancer, boolean settled, Map rateMap) {
        rebalancer.planRebalance(settled, rateMap);
    }

    static ClientApplication fetchApiClient() {
        return getApiClient();
    }
}
