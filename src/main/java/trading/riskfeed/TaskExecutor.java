package trading.riskfeed;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import com.ib.jolt.ref.contract.Contract;
import com.ib.jolt.ref.contract.ContractID;
import com.ib.nia.model.data.MarketData;

import investment.analysis.RiskFeedHub;

import jclient.IBMarketRule;

import jutils.Logger;

import riskfeed.api.ProductPortfolioITF;
import riskfeed.api.RiskMeasureDescriptors;
import riskfeed.api.RiskPositionDescriptors;

/**
 * Runs the risk feeds' work in order on one thread and keeps what they share: the risk portfolios
 * by name, the contracts' risks and the market data cache. A published position's risk values
 * (market value, delta, gamma, vega, theta, P&L) go to the analysis' update hub.
 */
public class TaskExecutor {

    /** Settings of the feed. */
    public static class Config {
        public boolean usesProjectedPrices() {
            return true;
        }
    }

    private static final TaskExecutor INSTANCE = new TaskExecutor();

    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "RiskFeed");
        t.setDaemon(true);
        return t;
    });
    private final Map riskPortfolios = new ConcurrentHashMap();
    private final Map contractRisks = new ConcurrentHashMap();
    private final Map<ContractID, MarketData> marketDataCache = new ConcurrentHashMap<ContractID, MarketData>();
    private final Map timers = new ConcurrentHashMap();
    private final Set suspended = new HashSet();
    private final Map errors = new LinkedHashMap();
    private final Config config = new Config();

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public void submit(Runnable task) {
        executor.execute(() -> {
            try {
                task.run();
            } catch (RuntimeException e) {
                Logger.error("IA: task failed", e);
            }
        });
    }

    public void schedule(BackTimer timer, long delayMs) {
        ScheduledFuture f = executor.schedule(timer, delayMs, TimeUnit.MILLISECONDS);
        timers.put(timer, f);
    }

    public void unschedule(BackTimer timer) {
        ScheduledFuture f = (ScheduledFuture) timers.remove(timer);
        if (f != null) {
            f.cancel(false);
        }
    }

    void timerDone(BackTimer timer) {
        timers.remove(timer);
    }

    public Config getConfig() {
        return config;
    }

    public Map<ContractID, MarketData> getMarketDataCache() {
        return marketDataCache;
    }

    public void addRiskPortfolio(RiskPortfolio pf) {
        riskPortfolios.put(pf.getName(), pf);
    }

    public void removeRiskPortfolio(String name) {
        riskPortfolios.remove(name);
    }

    public RiskPortfolio getRiskPortfolio(String name) {
        return (RiskPortfolio) riskPortfolios.get(name);
    }

    public synchronized void suspendPortfolio(String name) {
        suspended.add(name);
    }

    public synchronized void resumePortfolio(String name) {
        suspended.remove(name);
    }

    public synchronized boolean isSuspended(String name) {
        return suspended.contains(name);
    }

    public synchronized void reportError(ContractID contract, String message, String portfolio) {
        Logger.warning("IA: " + portfolio + " " + contract + ": " + message);
        errors.put(portfolio + "/" + contract, message);
    }

    public synchronized Map getErrors() {
        return new LinkedHashMap(errors);
    }

    public ContractRisk getContractRisk(ContractID contract) {
        return (ContractRisk) contractRisks.get(contract);
    }

    /** The risk of the contract, made once from its type, currency and multiplier (an option's with its underlying's risk). */
    public ContractRisk createContractRisk(IBMarketRule ec) throws ContractException {
        if (ec == null || ec.getConid() <= 0) {
            throw new ContractException("IA: contract without id " + ec);
        }
        ContractID cid = new ContractID(ec.getConid());
        ContractRisk known = getContractRisk(cid);
        if (known != null) {
            return known;
        }
        String type = ec.getSecType() == null ? "" : ec.getSecType().getKey();
        ProductPortfolioITF.ProductCategory pc = ProductPortfolioITF.ProductCategory.of(ec.getSecType());
        RiskMeasure measure = pc == ProductPortfolioITF.ProductCategory.Bond ? new BondRiskMeasure() : new RiskMeasure(Contract.isLikeOpt(type));
        double multiplier = ec.getMultiplier();
        RiskContractParameter parameter = new RiskContractParameter(cid, type, pc, ec.getSymbol(), ec.getCurrency(), multiplier == 0 ? 1 : multiplier);
        // an option's risk links its underlying's, whose price its delta dollars are worth
        jclient.ErrorCodes under = Contract.isLikeOpt(type) && ec instanceof jclient.ErrorCodes ? ((jclient.ErrorCodes) ec).getUnderlying() : null;
        ContractRisk risk = new ContractRisk(parameter, measure, under != null && under.getConid() > 0 ? createContractRisk(under) : null, false);
        contractRisks.put(cid, risk);
        return risk;
    }

    public void setPositionActive(RiskPosition position, boolean active) {
        position.setActive(active);
    }

    /** The risk values of the position, computed from its size and its contract's mark and greeks. */
    public static Map valuesOf(RiskPosition position) {
        ContractRisk risk = position.getContractRisk();
        RiskMeasure m = risk.getRiskMeasure();
        double qty = position.getQuantity() == null ? 0 : position.getQuantity().doubleValue();
        double mult = risk.getContractParameter().getMultiplier();
        double mark = m.getValue().doubleValue();
        double delta = m.getDouble(RiskMeasureDescriptors.DELTA);
        Map values = new LinkedHashMap();
        values.put("Symbol", position.getSymbol());
        values.put("Position", Double.valueOf(qty));
        values.put("Mark", Double.valueOf(mark));
        values.put("Market Value", Double.valueOf(qty * mark * mult));
        values.put("Delta", Double.valueOf(qty * mult * delta));
        values.put("Delta Dollars", Double.valueOf(qty * mult * delta * underlyingPrice(risk, mark)));
        values.put("Gamma", Double.valueOf(qty * mult * m.getDouble(RiskMeasureDescriptors.GAMMA)));
        values.put("Vega", Double.valueOf(qty * mult * m.getDouble(RiskMeasureDescriptors.VEGA)));
        values.put("Theta", Double.valueOf(qty * mult * m.getDouble(RiskMeasureDescriptors.THETA)));
        values.put("P&L", number(position.getExtendedAttribute(RiskPositionDescriptors.PNL)));
        values.put("Avg Cost", number(position.getExtendedAttribute(RiskPositionDescriptors.AVERAGE_COST)));
        values.put("Status", position.getExtendedAttribute(RiskPositionDescriptors.POSITION_STATUS));
        values.put("Currency", position.getRateCode());
        return values;
    }

    private static double underlyingPrice(ContractRisk risk, double mark) {
        ContractRisk under = risk.getUnderlyingRisk();
        return under == null ? mark : under.getRiskMeasure().getValue().doubleValue();
    }

    private static Double number(Object v) {
        return Double.valueOf(v instanceof Number ? ((Number) v).doubleValue() : Double.NaN);
    }

    /** Hands the position's values to the update hub, unless its portfolio is suspended. */
    public void publishPosition(RiskPosition position) {
        String pf = String.valueOf(position.getCategoryNode());
        int slash = pf.lastIndexOf('/');
        String name = slash < 0 ? pf : pf.substring(0, slash);
        if (isSuspended(name)) {
            return;
        }
        RiskFeedHub.getInstance().getUpdateHub().post(name, position.getContractId().getConid(), valuesOf(position));
    }
}
