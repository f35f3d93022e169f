package rallero;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import jclient.ErrorCodes;
import jutils.Logger;
import rallero.esignal.EsignalQuote;

/**
 * The simulated quote feed: publishes a symbol's quotes to its contracts while the symbol is on.
 */
public class NewsItem {
    private final Map<String, List<ErrorCodes>> contracts;
    private final Set<String> symbols = ConcurrentHashMap.newKeySet();
    private final Map<String, EsignalQuote> last = new ConcurrentHashMap<String, EsignalQuote>();
    private volatile boolean started;

    public NewsItem(Map<String, List<ErrorCodes>> contracts) {
        this.contracts = contracts;
    }

    public void start() {
        started = true;
    }

    public void add(String symbol) {
        symbols.add(symbol);
    }

    public void publish(String symbol, EsignalQuote quote) {
        if (!started || !symbols.contains(symbol))
            return;
        last.put(symbol, quote);
        List<ErrorCodes> targets = contracts.get(symbol);
        if (targets != null) {
            for (ErrorCodes contract : targets) {
                contract.marketData().setLast(quote.getPrice());
                contract.marketData().setLastSize(quote.getSize());
                contract.marketData().fireUpdate();
            }
        }
        if (MarketDataDebug.isEnabled())
            Logger.log("Simulated " + symbol + " " + quote + " to " + (targets == null ? 0 : targets.size()) + " contract(s)");
    }

    /** The last quote published for the symbol, or null. */
    public EsignalQuote getLast(String symbol) {
        return last.get(symbol);
    }
}
