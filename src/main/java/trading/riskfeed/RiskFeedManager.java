/*
 * Keeps a portfolio's risk positions in a risk model in step with trades, fills, executions,
 * contract updates, dependencies and market data. Most event callbacks wrap the event in a task
 * and submit it to the shared TaskExecutor, and those tasks call back through the package-level
 * static helpers at the end to create handlers, build positions and resolve them. resolve puts
 * each position either in the resolved registry or in the unresolved map, along with a bit mask of
 * what it still waits for. A BackTimer retries unresolved positions with a growing delay until
 * none are left. Resolved positions are refreshed from their FinishColumnsTask handler and
 * published unless updates are suspended, and close releases listeners, subscriptions,
 * dependencies and the risk portfolio.
 */
package trading.riskfeed;

import com.ib.jolt.ref.contract.Contract;
import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.interest.Currency;
import com.ib.jolt.ref.price.MarkPriceType;
import com.ib.nia.model.data.MarketData;
import com.ib.nia.model.data.OptionGreeks;
import com.ib.nia.service.ServiceCallback;
import com.ib.nia.service.ServiceHandle;
import com.ib.nia.service.ServiceRegistry;

import feature.evrule.Evaluator;

import torlerel.TorleRel;

import ia.dependency.CovarianceListener;
import ia.dependency.Dependable;
import ia.dependency.DependencyListener;
import ia.dependency.Dependency;
import ia.dependency.DependencyState;

import investment.analysis.AppContext;
import investment.analysis.ContractHierarchy;
import investment.analysis.Portfolio;
import investment.analysis.PortfolioAnalysis;
import investment.analysis.Position2;

import jalrotor.PortfolioType;
import jalrotor.AccountEntry;
import jalrotor.PortfolioListener;
import jalrotor.def.AccountSpec;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jclient.BondQuote;
import jclient.ClientApplication;
import jclient.IBMarketRule;

import jfix.SecurityType;

import jutils.Logger;

import riskfeed.api.ContractParameterDescriptors;
import riskfeed.api.ProductPortfolioITF;
import riskfeed.api.RiskMeasureDescriptors;
import riskfeed.api.RiskMeasureValue;
import riskfeed.api.RiskPositionDescriptors;

import trader.cm.AccountList;
import trader.cm.AccountsHolder;
import trader.cm.TradeEvents;
import trader.cm.TradeListener;

public class RiskFeedManager implements DependencyListener, CovarianceListener {

    /**
     * Bits of the reason mask that resolve stores in unresolvedPositions and describeReasons turns
     * into words; resolve sets 0x02 for a missing bond contract, 0x04 for missing market data,
     * 0x40 for missing confidence data and 0x80 for the primary dependency.
     */
    private static final int TWO_FLAG = 0x02;
    private static final int FOUR_FLAG = 0x04;
    private static final int EIGHT_FLAG = 0x08;
    private static final int SIXTEEN_FLAG = 0x10;
    private static final int THIRTYTWO_FLAG = 0x20;
    private static final int SIXTYFOUR_FLAG = 0x40;
    private static final int ONETWENTYEIGHT_FLAG = 0x80;
    /**
     * First delay of the retry timer, 30 s; checkDependencyTimer grows backoffMs from here and
     * stopDependencyTimer resets it to this value.
     */
    private static final long DEPENDENCY_CHECK_DELAY_MS = 30*1000L;
    /**
     * Shared singleton executor; the queued tasks, timers, publications and error reports of this
     * manager all go through it.
     */
    private final TaskExecutor executor;
    private AppContext dataManager;
    private final Portfolio portfolio;
    private ContractHierarchy session;
    private RiskModel model;

    /**
     * The tick listener for the securities.
     */
    private final HideColumnsTransition tickListener;

    /**
     * The position handlers by position key.
     */
    private final Map positionsByKey;
    /**
     * Positions that passed resolve; resolve checks it first so a position is resolved once, and
     * resume and refreshContract walk it.
     */
    private final PositionRegistry resolvedPositions;
    /**
     * Maps an unresolved position to its Integer reason mask; the retry timer keeps running while
     * this map is not empty, and getUnresolvedReason reads it.
     */
    private final Map unresolvedPositions;
    /**
     * Holds one RiskPositionDependency per position, added by registerDependency and disposed in
     * close.
     */
    private final Map dependencyMap;
    /**
     * Every RiskPosition built by handlePosition, keyed by PositionKey; it also answers
     * getPositions and getPositionsFor.
     */
    private final PositionRegistry positions;

    private boolean closed;
    /**
     * Pending retry timer, null when none is scheduled; retryUnresolved clears it when that timer
     * fires so a new one can be scheduled.
     */
    private volatile BackTimer backTimer;

    /**
     * Current retry delay and the number of timers scheduled since the last stop; both feed the
     * backoff in checkDependencyTimer.
     */
    private long backoffMs;
    private int backoffCount;

    private ServiceCallback serviceCallback;
    private ServiceHandle serviceHandle;
    /**
     * True between suspend and resume; while it is set, resolve and refreshIfResolved skip
     * updating and publishing resolved positions.
     */
    private volatile boolean running;
    private volatile boolean dirty;

    private PortfolioListener portfolioListener;
    private TradeListener cashListener;
    
    public ContractHierarchy getSession() {
        return session;
    }
    
    public Portfolio getPortfolio() {
        return portfolio;
    }

    public RiskModel getModel() {
        return model;
    }
    
    public boolean isDirty() {
        return dirty;
    }
    
    public boolean isClosed() {
        return closed;
    }
    
    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }
    
    public void setSession(ContractHierarchy session) {
        this.session = session;
    }
    
    public void setModel(RiskModel m) {
        model = m;
    }
    
    /**
     * Delegates to the model, so a model must be set before anything here works on the risk
     * portfolio.
     */
    public RiskPortfolio getRiskPortfolio() {
        return model.getRiskPortfolio();
    }
    
    protected void setClosed(boolean arg) {
        closed = arg;
    }
    
    protected void setRunning(boolean arg) {
        running = arg;
    }
    
    @Override
    public void onDependencyReady(Dependable dependency) {
        Logger.info("IA: " + dependency.getName() + " ready");
        // The cast holds for dependencies started by registerDependency; the resolve itself is
        // queued on the executor through requestResolve.
        RiskPosition pos = ((RiskPositionDependency)dependency).getPosition();
        requestResolve(pos);
    }

    @Override
    public void onDependencyFailed(Dependable dependency, String reason) {
        Logger.info("IA: " + dependency.getName() + " dependency fail");
        RiskPosition position = ((RiskPositionDependency)dependency).getPosition();
        // Failure handling runs as a task on the executor, like the rest of the per-position work.
        executor.submit(new DependencyFailureTask(this, position, reason));
    }
    
    /**
     * Instantiates a new risk feed manager.
     *
     * @param pfAnalysis the analysis providing the portfolio and its hierarchy
     * @param mdl the risk model to link to
     */
    public RiskFeedManager(PortfolioAnalysis pfAnalysis, RiskModel mdl) {
        executor = TaskExecutor.getInstance();
        dataManager = AppContext.getInstance();
        tickListener = new HideColumnsTransition(this);
        
        positionsByKey = new HashMap();
        resolvedPositions = new PositionRegistry();
        unresolvedPositions = new HashMap();
        dependencyMap = new HashMap();
        positions = new PositionRegistry();
        
        closed = false;

        backTimer = null;
        backoffMs = DEPENDENCY_CHECK_DELAY_MS;
        backoffCount = 0;
        running = false;
        dirty = false;
        
        portfolio = pfAnalysis.getPortfolioData();
        session =  pfAnalysis.getHierarchy();
        model = mdl;
        
        // Only an analysis that reports isNotVirtualQuickPf registers a service callback; without
        // it serviceHandle stays null, and resolve and requestMarketData then send no market data
        // requests.
        if (pfAnalysis.isNotVirtualQuickPf()) {
            serviceCallback = new ServiceListener(this);
            serviceHandle = (ServiceHandle) ServiceRegistry.getInstance().register(serviceCallback);
        }
        
        PortfolioType pfType = portfolio.getType();
        // Only IB, away and pending portfolios follow account events; any other type gets no
        // listeners and no cash.
        if (  PortfolioType.IB.equals(pfType)  || PortfolioType.AWAY.equals(pfType )  || PortfolioType.PENDING.equals(pfType ) ) {
            
            TradeEvents tradeEvents = ClientApplication.getInstance().getTradeEvents();
            AccountsHolder ah = tradeEvents.getAccounts();
            
            final RiskPortfolio rpf = model.getRiskPortfolio();
            portfolioListener =  new FilterSlideTransition(this, rpf); 
            
            tradeEvents.addPortfolioListener(portfolioListener);
            
            AccountList aL = null;
            // Only IB accounts also get a cash listener, which close removes again.
            if(PortfolioType.IB.equals(pfType)){
                aL = ah.getIbAccounts();
                cashListener = new CashListener(this, tradeEvents);
                tradeEvents.addTradeListener(cashListener);
            } else if (PortfolioType.AWAY.equals(pfType)){
                aL = ah.getAwayAccounts();
            } else if (PortfolioType.PENDING.equals(pfType)){
                aL = ah.getPendingAccounts();
            }
            
            // With no account list for the type, the portfolio listener stays registered but no
            // cash is applied.
            if(aL == null)
                return;
            
            // Seeds the risk portfolio with the cash of each account entry at construction.
            Iterator iCash = aL.iterator();
            while ( iCash.hasNext()) {
                AccountEntry cashEntry = (AccountEntry) iCash.next();
                applyAccountCash(cashEntry, rpf);
            }
        }        
    }
    
    /**
     * Bare instance with no portfolio, session, model, listeners or service handle; a model must
     * be supplied through setModel before any method that reaches getModel or getRiskPortfolio is
     * called.
     */
    protected RiskFeedManager() {
        executor = TaskExecutor.getInstance();
        dataManager = AppContext.getInstance();
        
        tickListener = new HideColumnsTransition(this);
        positionsByKey = new HashMap();
        resolvedPositions = new PositionRegistry();
        unresolvedPositions = new HashMap();
        dependencyMap = new HashMap();
        positions = new PositionRegistry();

        closed = false;

        backTimer = null;
        backoffMs = DEPENDENCY_CHECK_DELAY_MS;
        backoffCount = 0;
        running = false;
        dirty = false;
        portfolio = null;
   }
    
    /**
     * Handles a contract update. Currency pairs only register their currencies.
     *
     * @param q the updated contract
     */
    public void onContract(IBMarketRule q) {
        // Currency pairs are handled on the caller's thread by adding both currencies to the risk
        // portfolio; every other contract is queued.
        if (SecurityType.CURRENCY.equals(q.getSecType())) {
            getRiskPortfolio().addCurrency(new Currency(q.getCurrency()));
            getRiskPortfolio().addCurrency(new Currency(q.getCounterCurrency()));
        } else {
            ApplyColumnsTask task = new ApplyColumnsTask(this, q);
            executor.submit(task);
        }
    }

    /**
     * Queues the handling of a trade.
     *
     * @param order the traded position
     */
    public void onTrade(Position2 order) {
        TradeTask traderTask = new TradeTask(this, order);
        executor.submit(traderTask);
    }

    /**
     * Returns positions of every model and state, resolved or not.
     */
    public List getPositions() {
        return positions.getAll();
    }

    /**
     * Invoked when a position is updated.
     *
     * @param order the updated position
     * @param q the contract of the position
     */
    public void onPositionUpdate(Position2 order, IBMarketRule q) {
        // The key is the contract id plus the position's model, so one contract under two models
        // gives two positions and two handlers.
        PositionKey key = new PositionKey(order.getConid(), order.getModel());
        BondTask positionTask = new BondTask(this, key, q, order);
        executor.submit(positionTask);
    }
    
    public void suspend() {
        // Setting running holds back the per-position refresh in resolve and refreshIfResolved
        // until resume; the risk portfolio and the executor's work for this portfolio name are
        // paused as well.
        running = true;
        getRiskPortfolio().suspendUpdates(); 
        executor.suspendPortfolio(this.getPortfolioName());
    }

    /**
     * Resumes the updates and refreshes all resolved positions.
     */
    public void resume() {
        // Clears running before the loop so later task results are published again; each resolved
        // position is updated and published once before the executor's work for the portfolio
        // restarts.
        running = false;
        getRiskPortfolio().resumeUpdates();
        Iterator iPositions = resolvedPositions.getAll().iterator();
        while ( iPositions.hasNext()) {
            RiskPosition position = (RiskPosition) iPositions.next();
            updatePosition(position);
            dispatchEvent(position);
        }
        
        executor.resumePortfolio(this.getPortfolioName());
    }
   
    /**
     * Virtual positions are never resolved; others are resolved later by a task queued on the
     * executor.
     */
    private void requestResolve(RiskPosition position) {
        if (position.isVirtual()) {
            return;
        }
        executor.submit(new CompleteColumnsTask(this, position));
    }
    
    /**
     * Checks what the position still depends on; a position without
     * missing dependencies is marked as resolved.
    */
    private void resolve(RiskPosition position) throws ContractException {
        // True when the model has no analysis or its analysis reports isNotVirtualQuickPf; only
        // then are option greeks taken from the market data cache.
        boolean isRiskfeedsSimulated = getModel().getAnalysis() == null || getModel().getAnalysis().isNotVirtualQuickPf();

        // Reason mask built up below; any bit left set keeps the position unresolved.
        int  reason = 0;
        ContractID contract = position.getContractId();
        // A position already in the resolved registry is left as it is, so repeated resolves do no
        // further work.
        if ( resolvedPositions.get(position.getKey() ) != null ) {
            return;
        }
        
        // A missing ContractRisk is reported as an error, and the method returns without touching
        // either map, so a position not already waiting is not put on the retry list.
        ContractRisk crisk = findContractRisk(contract);
        if (crisk == null) {
            Logger.warning("IA: Cannot create ContractRisk for " + contract);
            executor.reportError( contract, "Cannot create ContractRisk", portfolio.getName());
            return;
        }
        RiskContractParameter ctrParameter = (RiskContractParameter) crisk.getContractParameter();
        RiskMeasure rsk = crisk.getMeasure();
        
        // For option-like contracts, greeks are copied from cached market data if the stored delta
        // is not usable yet; when delta is still NaN and a service handle exists, market data for
        // the contract is requested. This branch sets no reason bit.
        if ( isRiskfeedsSimulated && Contract.isLikeOpt(ctrParameter.getAssetType()) ) {            
            MarketData eventData = executor.getMarketDataCache().get(contract);
            if( eventData != null ){
                 applyMarkPriceFor(contract, eventData);
            }
            
            Double delta = (Double) crisk.getRiskMeasure().getExtendedAttribute( RiskMeasureDescriptors.DELTA );
            if( serviceHandle != null && Double.isNaN( delta.doubleValue() )) {
                serviceHandle.request(new ContractID(contract.getConid()));
            }
        } else if (ProductPortfolioITF.ProductCategory.Bond.equals(ctrParameter.getProductCategory())) {
            BondRiskMeasure brsk = (BondRiskMeasure) rsk;

            IBMarketRule ec =  ClientApplication.getInstance().getContractCache().lookup(contract.getConid());
            if ( ec == null) {
                Logger.warning( "IA: Missing bond ec" + contract );
                reason |= TWO_FLAG;
            } else {
                applyBondMeasures(ec.getBondQuote(), brsk);
                
                if( ! brsk.hasBondData() ) ec.getBondQuote().subscribe(tickListener, 100);
                
                if( !brsk.hasPrimaryTick() && !ec.getGenericTicks().isSubscribed(TorleRel.PRIMARY_BOND_TICK, tickListener) ) {
                    ec.getGenericTicks().subscribe(TorleRel.PRIMARY_BOND_TICK, tickListener);
                }
                
                if( !brsk.hasSecondaryTick() && !ec.getGenericTicks().isSubscribed(TorleRel.SECONDARY_BOND_TICK, tickListener) ) {
                    ec.getGenericTicks().subscribe(TorleRel.SECONDARY_BOND_TICK, tickListener);
                }
            }
        }
        
        // check dependencies
        ContractRisk aCRisk = crisk;
        // Walks the position's contract and then each underlying in turn; any non-synthetic link
        // without market data sets bit 0x04, and several missing links still set just that one
        // bit.
        while( aCRisk != null ) {
            ContractID aContract = aCRisk.getContractParameter().getConid();
            if( dataManager.getMarketData().get(aContract) == null && ! aCRisk.isSynthetic() ) {
                reason |= FOUR_FLAG;
            }
            aCRisk = (ContractRisk)aCRisk.getUnderlyingRisk();
        }
        
        // Confidence data and the primary dependency are looked up for the ultimate underlying,
        // not for the position's own contract.
        aCRisk = (ContractRisk) crisk.getGenericUltimateUnderlyingRisk();
        ContractID underlyingContract = ((RiskContractParameter) aCRisk.getContractParameter()).getConid();
        if( AppContext.getInstance().getConfidenceData().get(underlyingContract.getConid()) == null ) {
            reason |= SIXTYFOUR_FLAG;
        }
        
        // An IDLE dependency is started, with no listener, only when no other reason is set, and
        // the position still waits on 0x80 for that round; READY counts as done like RESOLVED, and
        // any other state sets 0x80. Example: IDLE with reason 0 starts it and ends with reason
        // 0x80, which retryUnresolved tries again at once.
        Dependency depFirst = AppContext.getInstance().getDependencies().forContract(  underlyingContract );
        if( depFirst.getState() != DependencyState.RESOLVED ){
            if( depFirst.getState() == DependencyState.IDLE  &&  reason == 0 ){
                depFirst.start( (DependencyListener) null );
                reason |=  ONETWENTYEIGHT_FLAG ;
            } else if(  depFirst.getState() != DependencyState.READY ) {
                reason |= ONETWENTYEIGHT_FLAG;
            }
        }
            
        // The new mask replaces any earlier one for the position, and the retry timer is started
        // if none is pending.
        if ( reason != 0  ) {
            unresolvedPositions.put(position, reason);
            checkDependencyTimer();
            return;
        }

        // The position moves to the resolved registry; the refresh and publication happen now only
        // when updates are not suspended, and otherwise resume does them.
        resolvedPositions.add(position);
        unresolvedPositions.remove(position);
        if ( !running ) {
            updatePosition(position);
            dispatchEvent(position);
        }
        
        Logger.info("IA: DepdencyResolved: " + position.getSymbol() + "(" + position.getContractId() + ") total=" + resolvedPositions.size() + " unresolved=" + unresolvedPositions.size());

        // Stops the timer when this was the last unresolved position.
        checkDependencyTimer();
    }

    /**
     * Marks a position resolved without the checks in resolve and without refreshing it.
     */
    protected void addResolved(RiskPosition position) {
        resolvedPositions.add(position);
    }
    
    /**
     * Copies greeks, implied volatility and, if enabled, a projected mark price from market data
     * into the contract's risk measure. A finite delta already stored leaves everything untouched,
     * and a non-finite incoming delta writes nothing.
     */
    private void applyMarkPriceFor(ContractID contract, MarketData eventData){
        ContractRisk crisk = executor.getContractRisk(contract);
        if (crisk == null){ 
            return;
        }
        
        Double delta = (Double) crisk.getRiskMeasure().getExtendedAttribute( RiskMeasureDescriptors.DELTA );
        if( (delta != null)  &&  isFiniteValue(delta.doubleValue()) ) 
            return;

        RiskMeasure rsk = (RiskMeasure) crisk.getRiskMeasure();
        OptionGreeks og = eventData.getGreeks();
        
        double deltaValue = og.getDelta();
        if ( !isFiniteValue(deltaValue)){
            return;
        }
        rsk.setExtAttrByEAD( RiskMeasureDescriptors.DELTA,  new Double ( deltaValue ));
        rsk.setExtAttrByEAD( RiskMeasureDescriptors.GAMMA, new Double( og.getGamma() ) );
        rsk.setExtAttrByEAD( RiskMeasureDescriptors.VEGA,  new Double( og.getVega() ) );
        rsk.setExtAttrByEAD( RiskMeasureDescriptors.THETA, new Double( og.getTheta() ) );
        // Delta to the direct underlying is the delta divided by the underlying's delta, e.g. 0.5
        // / 2.0 = 0.25.
        rsk.setExtAttrByEAD( RiskMeasureDescriptors.DELTA_TO_DIRECTUNDER, new Double(deltaValue/og.getUnderlyingDelta() ) );
        
        double ivAnn = eventData.getVolatility().getValue();
        rsk.setExtAttrByEAD( RiskMeasureDescriptors.IMPLIED_VOLATILITY,  new Double ( ivAnn  ));
    
       
        // A projected mark price is taken only when the config allows projected prices, and it
        // never replaces a mark whose type is REAL.
        if( eventData.getMarkPriceType() == MarkPriceType.PROJECTED &&
            executor.getConfig().usesProjectedPrices() ){
            RiskMeasureValue rm = rsk.getMarkValue();
            if( rm == null || rm.getMarkPriceType() != MarkPriceType.REAL) {
                rsk.setMarkValue(new RiskMeasureValue( eventData.getMarkPrice(), MarkPriceType.PROJECTED));
            }
        }
    }
    
    /**
     * Check dependency status.
     */
    private void checkDependencyTimer() {
        // Schedules a timer only when none is pending and positions are waiting. The scheduled
        // timers are counted, and from the 20th on each schedule multiplies the delay by 1.5,
        // truncated to a long: the first 20 timers wait 30000 ms, the next ones 45000, 67500,
        // 101250 ms and so on.
        if( backTimer == null 
                && unresolvedPositions.size() > 0 ) {
            Logger.info( "IA: Start dependencyCheckBackTimer " + (backoffMs/1000));
            backTimer = new BackTimer(this);
            executor.schedule(backTimer, backoffMs);
            ++backoffCount;
            if(backoffCount >= 20){
                backoffMs *= 1.5; 
            }
            return;
        }

        // A pending timer with nothing left to retry is stopped; in every other case the pending
        // timer is left to fire.
        if (  backTimer == null || unresolvedPositions.size() != 0 ) {
            return;
        }

        stopDependencyTimer();
    }

    /**
     * Resets the delay and the count, so the next timer starts again at the 30 s base.
     */
    private void stopDependencyTimer() {
        if ( backTimer == null ) {
             return;
        }

        Logger.info( "IA: Stop dependencyCheckBackTimer " + unresolvedPositions.size() );
        backoffMs = DEPENDENCY_CHECK_DELAY_MS;
        executor.unschedule( backTimer );
        backTimer.cancel();
        backTimer = null;
        backoffCount = 0;
    }
    
    /**
     * Copies the handler's quantity, open or closed state, cost and PnL into a resolved position.
     * The handler must be in positionsByKey under the position's key, and handlePosition only
     * builds positions whose handler is there.
     */
    private void updatePosition(RiskPosition position) {
        ContractID contract = position.getContractId();
        FinishColumnsTask pfHandler = (FinishColumnsTask) positionsByKey.get(position.getKey());
        
        double newAmount = pfHandler.getQuantity();
        position.setQuantity( new BigDecimal( newAmount ));
        
        // An open handler marks the position OPENED. A closed handler with zero quantity stays
        // closed in a real portfolio, and in a non-real one with no portfolio position for the
        // contract; otherwise the handler is reopened and the position is published here as well
        // as by the caller.
        if( ! pfHandler.isClosed() ){
            position.setExtAttrByEAD(RiskPositionDescriptors.POSITION_STATUS, "OPENED");
        } else if( !pfHandler.isClosed() ) {
            position.setExtAttrByEAD(RiskPositionDescriptors.POSITION_STATUS, "CLOSED");
            executor.setPositionActive(position, false);
        } else {
            if( pfHandler.getQuantity()==0 ){
                if( portfolio.isReal() ) {
                    // close position
                    position.setExtAttrByEAD(RiskPositionDescriptors.POSITION_STATUS, "CLOSED");
                    executor.setPositionActive(position, false);
                } else { 
                    if ( portfolio.getPosition(contract.getConid() ) == null ) {
                        position.setExtAttrByEAD(RiskPositionDescriptors.POSITION_STATUS, "CLOSED");
                        executor.setPositionActive(position, false);
                    } else {
                        pfHandler.reopen();
                        position.setExtAttrByEAD(RiskPositionDescriptors.POSITION_STATUS, "OPENED");
                        dispatchEvent( position );
                        Logger.info("IA: Reopen " + position.getSymbol());
                    }
                }
            } else {
                pfHandler.reopen();
                position.setExtAttrByEAD(RiskPositionDescriptors.POSITION_STATUS, "OPENED");
                dispatchEvent( position );
                Logger.info("IA: Reopen " + position.getSymbol());
            }
        }

        // Whatever the branch above chose, zero quantity in a real portfolio closes the handler
        // and deactivates the position.
        if( newAmount == 0 && portfolio.isReal() ) {
            pfHandler.close();
            position.setExtAttrByEAD(RiskPositionDescriptors.POSITION_STATUS, "CLOSED");
            executor.setPositionActive(position, false);
        }
        
        // The cost and PnL steps below match those handlePosition runs for a new position.
        double pnl = Double.NaN;
        double pnlDay = Double.NaN;
        double measureValue = position.getContractRisk().getRiskMeasure().getValue().doubleValue();
        double marketValue = measureValue;
        RiskContractParameter comodity = (RiskContractParameter) position.getContractRisk().getContractParameter();
        // Contracts with a price rule value PnL on the monetary market value attribute, or NaN
        // when it is absent, instead of on the measure's value.
        if( comodity.hasPriceRule() ) {
            Double value =   (Double) position.getContractRisk().getRiskMeasure().getExtendedAttribute(RiskMeasureDescriptors.MONETARY_MARKET_VALUE);
            marketValue = value == null ? Double.NaN : value.doubleValue();
        }
        double avgCost = pfHandler.getAverageCost();
        
        if( portfolio.isReal() ) {
            pnl = pfHandler.getPnl(marketValue);
            pnlDay = pfHandler.getDayPnl(marketValue);
            
            double realizedPnl = pfHandler.getRealizedPnl();
            if (isFiniteValue(realizedPnl)) {
                position.setExtAttrByEAD(RiskPositionDescriptors.PNL_REALIZED, new BigDecimal(realizedPnl));
            }

            // Account-specific average cost is the handler's cost divided by the contract
            // multiplier, with a missing or zero multiplier taken as 1; e.g. cost 5000 with
            // multiplier 100 gives 50, which then goes through the price rule if the contract has
            // one.
            if ( portfolio.isAccountSpecific()){
                BigDecimal positionSign = (BigDecimal) comodity.getExtendedAttribute(ContractParameterDescriptors.MULTIPLIER);
                positionSign = positionSign == null ? BigDecimal.ONE : positionSign; 
                if( positionSign.equals(BigDecimal.ZERO) ){
                    positionSign = BigDecimal.ONE;
                }
                
                avgCost = pfHandler.costData.getCost() / positionSign.doubleValue() ;
                if( comodity.hasPriceRule() ){
                 avgCost = evaluatePrice(comodity , avgCost );
                }
            }
        }else {
            // Outside real portfolios, a non-finite average cost is derived from the total cost;
            // if that also fails, the measure value is used, and either result is written back to
            // the handler so later calls find a finite value.
            if( !isFiniteValue(avgCost)) {
                avgCost =  toAveragePrice(comodity, pfHandler, portfolio.getName());
                if( isFiniteValue(avgCost)){
                    pfHandler.getCostData().setAveragePrice(avgCost);
                } else {
                    pfHandler.getCostData().setAveragePrice(measureValue);
                    avgCost = measureValue;
                }
            }
        }
        
        // Only finite values are written, so a NaN result leaves any earlier attribute in place.
        if( isFiniteValue(pnl) ) 
            position.setExtAttrByEAD(RiskPositionDescriptors.PNL, new BigDecimal( pnl ));
        if( isFiniteValue(pnlDay) ) 
            position.setExtAttrByEAD(RiskPositionDescriptors.PNL_DAY, pnlDay);
        if( isFiniteValue(avgCost) ) 
            position.setExtAttrByEAD(RiskPositionDescriptors.AVERAGE_COST, avgCost);
    }
    
    @Override
    public void onFill(Position2 order) {
        // Only the fill price and the position key go to the queued task.
        double price = order.getPrice();
        PositionKey key = new PositionKey(order.getConid(), order.getModel());
        UpdateColumnsTask task = new UpdateColumnsTask(this, price, key);
        executor.submit(task);
    }

    @Override
    public void onExecution(Position2 orderExecution) {
        // Null executions are dropped.
        if (orderExecution != null) {
            PositionKey key = new PositionKey(orderExecution.getConid(), orderExecution.getModel());
            ExecutionTask task = new ExecutionTask(this, key, orderExecution);
            executor.submit(task);
        }
    }

    @Override
    public void onPositionRequest(Position2 orderPosition) {
        PositionKey key = new PositionKey(orderPosition.getConid(), orderPosition.getModel());
        OrderTask task = new OrderTask(this, key, orderPosition);
        executor.submit(task);
    }
    

    @Override
    public void close() {
        // The callback is unregistered only when the model has no analysis or its analysis reports
        // isNotVirtualQuickPf.
        if (getModel().getAnalysis() == null || getModel().getAnalysis().isNotVirtualQuickPf()) {
            ServiceRegistry.getInstance().unregister(serviceCallback);
        }
        // Each dependency is disposed and then removed through the iterator, leaving dependencyMap
        // empty.
        Iterator iDeps = dependencyMap.entrySet().iterator();
        while ( iDeps.hasNext() ) {
            Map.Entry aDependency = (Map.Entry) iDeps.next();
            Dependency dependency = (Dependency) aDependency.getValue();
            dependency.dispose();
            iDeps.remove();
        }
        // Every position is marked inactive and a bond's quote and tick subscriptions are dropped,
        // then the unresolved set is cleared so the retry timer finds nothing left to retry.
        Iterator iPositions = positions.getAll().iterator();
        while ( iPositions.hasNext() ) {
            RiskPosition position = (RiskPosition) iPositions.next();
            positions.remove(  position.getKey() );
            executor.setPositionActive(position, false);
            IBMarketRule ec = ClientApplication.getInstance().getContractCache().lookup(position.getContractId().getConid());
            if( ec != null && ProductPortfolioITF.ProductCategory.Bond.equals(ProductPortfolioITF.ProductCategory.of(ec.getSecType())) ) {
                ec.getBondQuote().unsubscribe(tickListener);
                ec.getGenericTicks().unsubscribe(TorleRel.PRIMARY_BOND_TICK, tickListener);
                ec.getGenericTicks().unsubscribe(TorleRel.SECONDARY_BOND_TICK, tickListener);
            }
        }
        unresolvedPositions.clear();
        
        // The listener is removed and then set to null, so a second close does not remove it
        // again.
        if( portfolioListener != null ){
            ClientApplication.getInstance().getTradeEvents().removePortfolioListener( portfolioListener);
            portfolioListener = null;
        }
        
        getRiskPortfolio().dispose();
        closed = true;

        // When a service handle exists, its callback is unregistered as well.
        if (serviceHandle != null) ServiceRegistry.getInstance().unregister(serviceHandle.getCallback());
        
        if( cashListener != null ){
            ClientApplication.getInstance().getTradeEvents().removeTradeListener(cashListener);
        }
    }
    
    public List getPositionsFor(ContractID contract) {
        return positions.getByContract(contract);
    }
    
    /**
     * True only for values below Double.MAX_VALUE that are neither NaN nor infinite: the first
     * comparison already fails for NaN and positive infinity, Double.MAX_VALUE itself counts as
     * not finite, and negative infinity is caught by the last test.
     */
    private static boolean isFiniteValue(double v) {
        boolean isfVal = Double.MAX_VALUE > v;
        if ( isfVal ) {
            isfVal = !Double.isNaN(v);
        } else 
            return false;
        
        if ( isfVal ) {
            isfVal = !Double.isInfinite(v);
        } else
            return false;
        
        return isfVal;
      }
    
    /**
     * Handles a position.
     *
     * @param key the position key
     * @param riskContract the risk contract to use
     * @return the risk position, or null if the risk portfolio is missing
     * @throws PositionException if no position handler exists for the key
     */
    private RiskPosition handlePosition( PositionKey key, ContractRisk riskContract) throws PositionException {
        // An existing position is reused even when its ContractRisk differs from the one passed
        // in; the mismatch is only logged.
        RiskPosition position = positions.get(key);
        if ( position != null && riskContract != position.getContractRisk() ){
            Logger.error("IA: RiskPosition contract risk not consistent");
        }
        
        if( position == null ){
            // A new position needs a handler for the key, which handlerFor creates, and the
            // executor's risk portfolio of this name; a missing handler throws, and a missing risk
            // portfolio returns null without storing anything.
            FinishColumnsTask pfHandler = (FinishColumnsTask) positionsByKey.get( key );
            if (pfHandler == null) {
                throw new PositionException(this, new ContractID(key.conid()));
            }
            
            double posAmount = pfHandler.getQuantity();
            RiskPortfolio pf = TaskExecutor.getInstance().getRiskPortfolio(portfolio.getName());
            if( pf == null ) {
                Logger.warning("IA: Missing risk portfolio of " + portfolio.getName());
                return null;
            }
            
            // Real portfolios ask the position to refresh; the simulation flag is computed as in
            // resolve.
            boolean refresh = portfolio.isReal();
            boolean isRiskfeedsSimulated = getModel().getAnalysis() == null || getModel().getAnalysis().isNotVirtualQuickPf();
            
            final ProductPortfolioITF.ProductCategory pc = riskContract.getCategory();
            // The position is placed under the risk portfolio's node for the contract's product
            // category and starts with the handler's current quantity.
            position = new RiskPosition( riskContract, 
                                        new BigDecimal(posAmount), 
                                        RiskPosition.INITIAL_STATE,
                                        pf.getCategoryNode(pc),
                                        refresh,
                                        isRiskfeedsSimulated,
                                        key.model());
        
            // Cost and PnL are derived as in updatePosition, here for the first time for this
            // position.
            double pnl = Double.NaN;
            double pnlDay = Double.NaN;
            double measureValue = riskContract.getRiskMeasure().getValue().doubleValue();
            double marketValue = measureValue;
            RiskContractParameter comodity = (RiskContractParameter) riskContract.getContractParameter();
            if( comodity.hasPriceRule() ) {
                Double value = (Double) riskContract.getRiskMeasure().getExtendedAttribute( RiskMeasureDescriptors.MONETARY_MARKET_VALUE);
                marketValue = value == null ? Double.NaN : value.doubleValue();
            }
            
            double avgCost = pfHandler.getAverageCost();

            if( portfolio.isReal() ) {
                pnl = pfHandler.getPnl(marketValue);
                pnlDay = pfHandler.getDayPnl(marketValue);
                
                double realizedPnl = pfHandler.getRealizedPnl();
                if (isFiniteValue(realizedPnl)) {
                    position.setExtAttrByEAD(RiskPositionDescriptors.PNL_REALIZED, new BigDecimal(realizedPnl));
                }
                
                if ( portfolio.isAccountSpecific() ){
                    
                    final RiskContractParameter cp  = ((RiskContractParameter) riskContract.getContractParameter() );
                    BigDecimal positionSign = (BigDecimal) cp.getExtendedAttribute(ContractParameterDescriptors.MULTIPLIER);
                    positionSign = positionSign == null ? BigDecimal.ONE : positionSign; 
                    if( positionSign.equals(BigDecimal.ZERO) ){
                        positionSign = BigDecimal.ONE;
                    }
                    
                    avgCost = pfHandler.costData.getCost()/ positionSign.doubleValue() ;
                    if( cp.hasPriceRule() ){
                        avgCost = evaluatePrice(cp , avgCost );
                    }
                }
            }else {
                if( !isFiniteValue(avgCost)){
                    avgCost =  toAveragePrice((RiskContractParameter) riskContract.getContractParameter(), pfHandler, portfolio.getName());
                    if( isFiniteValue(avgCost)){
                        pfHandler.getCostData().setAveragePrice(avgCost);
                    } else {
                        pfHandler.getCostData().setAveragePrice(measureValue);
                        avgCost = measureValue;
                    }
                }
            }
            
            if( isFiniteValue(pnl) ) 
                position.setExtAttrByEAD(RiskPositionDescriptors.PNL, new BigDecimal( pnl ));
            if( isFiniteValue(pnlDay) ) 
                position.setExtAttrByEAD(RiskPositionDescriptors.PNL_DAY, pnlDay);
            if( isFiniteValue(avgCost) ) 
                position.setExtAttrByEAD(RiskPositionDescriptors.AVERAGE_COST, avgCost);
            
            
            // Clearing brokerage follows the portfolio type: away for AWAY, in transit for
            // PENDING, and IB for every other type.
            String clearingBrokerage = "IB";
            if(  portfolio.getType() == PortfolioType.AWAY)
                clearingBrokerage = "away";
            else if (  portfolio.getType() == PortfolioType.PENDING)  
                clearingBrokerage = "in transit";
            
            position.setExtAttrByEAD(RiskPositionDescriptors.CLEARING_BROKERAGE, clearingBrokerage );
            
            positions.add(position);
        }
        
        // Runs for new and existing positions: the position's rate code is copied onto its
        // contract and then onto each underlying contract in turn.
        String rateCode = position.getRateCode();
        riskContract.setRateCode(rateCode);
                
        ContractRisk underRisk = (ContractRisk) riskContract.getUnderlyingRisk();
        while( underRisk != null){
            underRisk.setRateCode(rateCode);
            underRisk = (ContractRisk) underRisk.getUnderlyingRisk();
        }
        
        return position;
    }
    
    /**
     * Prefers a fresh ContractRisk built from the cached contract; without that contract, it falls
     * back to the executor's stored ContractRisk, which may be null.
     */
    private ContractRisk findContractRisk(ContractID conid) throws ContractException {
        IBMarketRule ec = ClientApplication.getInstance().getContractCache().lookup( conid.getConid() );
        if( ec != null) {
            return createContractRisk(ec);
        }
        
        Logger.warning("IA: missing EC for " + conid);
        return executor.getContractRisk(conid);
    }
    
    private ContractRisk createContractRisk(IBMarketRule ec) throws ContractException {
        return executor.createContractRisk(ec);
    }
    
    /**
     * Starts at most one dependency per position, with this manager as listener, so readiness
     * comes back through onDependencyReady and failure through onDependencyFailed.
     */
    private void registerDependency(RiskPosition position) {
        if( !dependencyMap.containsKey(position)) {
            RiskPositionDependency dp = new RiskPositionDependency(position);
            dependencyMap.put( position, dp );
            dp.start( this );
        }        
    }
    
    /**
     * Turns a reason mask into one word per set bit, in bit order; e.g. 0x44 gives "Solving: tps
     * confidence " with a trailing space, and 0 gives an empty string.
     */
    private String describeReasons(int n) {
        if( n == 0){
            return "";
        }
        String s = "Solving: ";
        if( (n&TWO_FLAG) != 0) {
            s += "model ";
        }
        
        if( (n&FOUR_FLAG) != 0) {
            s += "tps ";
        }
        
        if( (n&EIGHT_FLAG) != 0) {
            s += "exch ";
        }
        
        if( (n&SIXTEEN_FLAG) != 0) {
            s += "rsm ";
        }
        
        if( (n&THIRTYTWO_FLAG) != 0) {
            s += "exstyle ";
        }
        
        if( (n&SIXTYFOUR_FLAG) != 0) {
            s += "confidence ";
        }
        
        if( (n&ONETWENTYEIGHT_FLAG) != 0) {
            s +="primary ";
        }
        return s;
    }
    
    protected String getPortfolioName() {
       return  portfolio.getName();
    }

    /**
     * Every refresh here is published through the executor.
     */
    private void dispatchEvent(RiskPosition position) {
        executor.publishPosition(position);
    }

    /**
     * Both handlers ignore their arguments.
     */
    @Override
    public void handlePairNoop(Object rsgUnrealizedManager, Object rsgNode) {/*ignore*/};

    @Override
    public void handleTextNoop(Object rsgUnrealizedManager, String rateCode) {/*ignore*/};


    /**
     * Cash for the currency code BASE is skipped. Any other entry may set the base currency, and
     * its cash with its rate to base is applied only when the entry has no account or its
     * account's group name is empty.
     */
    private void applyAccountCash(AccountEntry cashEntry, RiskPortfolio rPfolio) {
        final String cur = cashEntry.getCurrency();        
        String cashPositionRate = "BASE";

        if ( cashPositionRate.equals(cur) ) {
            return;
        }
        
        final double cashQuantity  = cashEntry.getQuantity();
        final Currency currentCurrency = new Currency(cashEntry.getCurrency());
        if ( cashEntry.isBaseCurrency()) {
            rPfolio.setBaseCurrency(currentCurrency);
        }
        final double rateToBase = cashEntry.getRateToBase();
        final AccountSpec account = cashEntry.getAccountSpec();
        if (account ==null || Logger.isEmpty(account.getGroupName())){
            rPfolio.setCash(currentCurrency, cashQuantity, rateToBase);
        }
    }
    
    /**
     * Copies each bond quote value that passes its validity check into the bond risk measure; a
     * valid yield becomes the REAL mark value, and invalid values leave earlier ones in place.
     */
    private void applyBondMeasures(BondQuote tickData, BondRiskMeasure rsk) {
        double ytm = tickData.getYield();
        float convexity = tickData.getConvexity();
        float duration = tickData.getDuration();
        float dv01 = tickData.getDv01();
        float yr10Ratio = tickData.getHedgeRatio10Y();
        double accruedInterest  = tickData.getAccruedInterest();
        
        if( Logger.isValid(ytm) ) {
            rsk.setMarkValue(new RiskMeasureValue(ytm, MarkPriceType.REAL));
        }
        
        if( BondRiskMeasure.isValid(convexity) ){
            rsk.setExtAttrByEAD( RiskMeasureDescriptors.CONVEXITY, new Double(convexity));
        }
        if(  BondRiskMeasure.isValid(duration) ){
            rsk.setExtAttrByEAD( RiskMeasureDescriptors.DURATION,  new Double( duration ));
        }
        if(  BondRiskMeasure.isValid(dv01) ){
            rsk.setExtAttrByEAD( RiskMeasureDescriptors.DV01, new Double(dv01));
        }
        if(  BondRiskMeasure.isValid(yr10Ratio) ){
            rsk.setExtAttrByEAD( RiskMeasureDescriptors.YR10_HEDGE_RATIO, new Double( yr10Ratio ));
        }
        if( isFiniteValue(accruedInterest)){
            rsk.setExtAttrByEAD( RiskMeasureDescriptors.ACCRUED_INTEREST, new Double( accruedInterest ));
        }        
    }
    
    /**
     * Derives a per-unit price from the handler's total cost: cost 10000 with quantity 2 and
     * multiplier 100 gives 10000 / 200 = 50. Zero quantity returns the cost unchanged, a missing
     * multiplier counts as 1, a zero divisor returns the cost, and a non-finite cost gives NaN.
     * The price rule, if any, is applied only when the quantity is non-zero.
     */
    private static double toAveragePrice( final  RiskContractParameter rcp
                           , final FinishColumnsTask pt
                           , final String pfName){
       
        double cost = pt.getCostData().getCost();
        double res = Double.NaN;
        if( isFiniteValue(cost) ) {
            if( pt.getQuantity()==0 ) {
                res = cost;
            } else {
                BigDecimal multiplier = (BigDecimal) rcp.getExtendedAttribute( ContractParameterDescriptors.MULTIPLIER );
                double rateToSecCurrency = pt.getQuantity();
                if( multiplier == null){
                    rateToSecCurrency *= 1.; 
                } else {
                    rateToSecCurrency *= multiplier.doubleValue();
                }
                res = ( rateToSecCurrency == 0.)  ? ( cost ) : ( cost/rateToSecCurrency );
                
                if(rcp.hasPriceRule()){
                    res = evaluatePrice(rcp, res);
                }
                
                Logger.info("IA: Converted cost to avgPrice: " + rcp.getConid() + " | " + cost + " -> " + res + " | " + pfName );
            }
        }
        
        return res;
    }
    
    /**
     * Runs the contract's rule from the application's rule manager with the price as input and
     * returns its result; a rule error is logged and gives NaN, which callers treat as not finite.
     */
    private static double evaluatePrice( final RiskContractParameter rcp
                             , final double PortfolioPrice )
    {
        final Evaluator ev = new Evaluator();
        ev.setInput(PortfolioPrice);
        
        ClientApplication.getInstance().getRuleManager().getEvaluator()
                               .evaluate(rcp.getRuleKey(), rcp.getRuleSymbol(), rcp.getRuleContext(), ev);
        
        if( ev.hasError() ) {
            Logger.info("IA: calculation error " + rcp.getDescription() + " | " + ev.getError().getMessage());
            return Double.NaN;
        }
        return ev.getResult(); 
    }

    // Reached by the feed's tasks, which run on the executor's thread.

    static FinishColumnsTask handlerFor(RiskFeedManager m, PositionKey key) {
        // Creates the handler for a key on first use and keeps it, so later events for the key
        // share one handler.
        FinishColumnsTask handler = (FinishColumnsTask) m.positionsByKey.get(key);
        if (handler == null) {
            handler = new FinishColumnsTask(key);
            m.positionsByKey.put(key, handler);
        }
        return handler;
    }

    /**
     * Lets tasks build or reuse a position through handlePosition.
     */
    static RiskPosition positionFor(RiskFeedManager m, PositionKey key, ContractRisk risk) throws PositionException {
        return m.handlePosition(key, risk);
    }

    /**
     * A ContractException from resolve is reported against the position's contract and portfolio
     * instead of propagating into the task.
     */
    static void resolveNow(RiskFeedManager m, RiskPosition position) {
        try {
            m.resolve(position);
        } catch (ContractException e) {
            m.executor.reportError(position.getContractId(), e.getMessage(), m.getPortfolioName());
        }
    }

    /**
     * Refreshes and publishes only positions that are already resolved, and only while updates are
     * not suspended.
     */
    static void refreshIfResolved(RiskFeedManager m, PositionKey key) {
        RiskPosition position = m.resolvedPositions.get(key);
        if (position != null && !m.running) {
            m.updatePosition(position);
            m.dispatchEvent(position);
        }
    }

    /**
     * Refreshes every resolved position of the contract, across all models.
     */
    static void refreshContract(RiskFeedManager m, ContractID contract) {
        Iterator it = m.resolvedPositions.getByContract(contract).iterator();
        while (it.hasNext()) {
            refreshIfResolved(m, ((RiskPosition) it.next()).getKey());
        }
    }

    /**
     * Requests market data for the contract and for each underlying that is not synthetic and has
     * none yet; without a service handle nothing is requested.
     */
    static void requestMarketData(RiskFeedManager m, ContractRisk risk) {
        for (ContractRisk r = risk; r != null; r = r.getUnderlyingRisk()) {
            ContractID cid = r.getContractParameter().getConid();
            if (m.serviceHandle != null && !r.isSynthetic() && m.dataManager.getMarketData().get(cid) == null) {
                m.serviceHandle.request(cid);
            }
        }
    }

    /** Resolves the unresolved positions again; one waiting only for the primary dependency it just started is tried once more. */
    static void retryUnresolved(RiskFeedManager m, BackTimer timer) {
        // Clearing the reference to the fired timer lets resolve schedule a fresh one; a null
        // timer, as in the immediate retry, leaves any pending timer alone.
        if (timer != null && m.backTimer == timer) {
            m.backTimer = null;
        }
        // Iterates over a copy of the keys because resolve adds, replaces and removes entries
        // while the loop runs.
        Iterator it = new java.util.ArrayList(m.unresolvedPositions.keySet()).iterator();
        boolean again = false;
        while (it.hasNext()) {
            RiskPosition position = (RiskPosition) it.next();
            resolveNow(m, position);
            Object reason = m.unresolvedPositions.get(position);
            // A position whose mask is exactly 0x80 waits only on the primary dependency, and one
            // such position is enough to queue another immediate pass.
            again |= reason != null && ((Integer) reason).intValue() == ONETWENTYEIGHT_FLAG;
        }
        if (again) {
            m.executor.submit(() -> retryUnresolved(m, null));
        }
    }

    /** The reasons the position waits for, "" when it is resolved or unknown. */
    public String getUnresolvedReason(RiskPosition position) {
        Object reason = unresolvedPositions.get(position);
        return reason == null ? "" : describeReasons(((Integer) reason).intValue());
    }
}
