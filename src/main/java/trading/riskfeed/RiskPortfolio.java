package trading.riskfeed;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import com.ib.jolt.ref.interest.Currency;

import riskfeed.api.ProductPortfolioITF;

/**
 * A portfolio as the risk feed holds it: the currencies it deals in, its base currency, its cash
 * by currency (with the rate to base) and one node per product category its positions are
 * listed under. While suspended its positions are not published.
 */
public class RiskPortfolio implements ProductPortfolioITF {

    private final String name;
    private final Set currencies = new LinkedHashSet();
    private final Map cash = new HashMap();
    private final Map rates = new HashMap();
    private final Map nodes = new HashMap();
    private Currency baseCurrency;
    private boolean suspended;
    private boolean disposed;

    public RiskPortfolio(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public synchronized void addCurrency(Currency c) {
        currencies.add(c);
    }

    public synchronized Set getCurrencies() {
        return new LinkedHashSet(currencies);
    }

    public synchronized void setBaseCurrency(Currency c) {
        baseCurrency = c;
        currencies.add(c);
    }

    public synchronized Currency getBaseCurrency() {
        return baseCurrency;
    }

    public synchronized void setCash(Currency c, double quantity, double rateToBase) {
        currencies.add(c);
        cash.put(c, Double.valueOf(quantity));
        rates.put(c, Double.valueOf(rateToBase));
    }

    /** The cash of every currency in the base currency. */
    public synchronized double getCashInBase() {
        double total = 0;
        for (Object o : cash.entrySet()) {
            Map.Entry e = (Map.Entry) o;
            total += ((Double) e.getValue()).doubleValue() * ((Double) rates.get(e.getKey())).doubleValue();
        }
        return total;
    }

    /** The node positions of the category are listed under; the category's name. */
    public synchronized Object getCategoryNode(ProductCategory pc) {
        Object node = nodes.get(pc);
        if (node == null) {
            node = name + "/" + pc;
            nodes.put(pc, node);
        }
        return node;
    }

    public synchronized void suspendUpdates() {
        suspended = true;
    }

    public synchronized void resumeUpdates() {
        suspended = false;
    }

    public synchronized boolean isSuspended() {
        return suspended;
    }

    public synchronized void dispose() {
        disposed = true;
        cash.clear();
        nodes.clear();
        TaskExecutor.getInstance().removeRiskPortfolio(name);
    }

    public synchronized boolean isDisposed() {
        return disposed;
    }
}
