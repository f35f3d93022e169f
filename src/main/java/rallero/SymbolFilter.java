package rallero;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The symbols whose market data may be simulated (MarketDataSimulator reads them through
 * SimulatedSymbols): at the start the system property "marketdata.simulated" (comma separated),
 * none by default.
 */
public class SymbolFilter {
    private static final Set<String> symbols = Collections.synchronizedSet(new HashSet<String>(
            Arrays.asList(System.getProperty("marketdata.simulated", "").split(","))));

    /** The symbols replace those set before; an empty set simulates none. */
    public static void setSymbols(Set<String> value) {
        synchronized (symbols) {
            symbols.clear();
            for (String symbol : value) {
                if (symbol.trim().length() > 0) {
                    symbols.add(symbol.trim());
                }
            }
        }
    }

    static Set<String> getSymbols() {
        return symbols;
    }
}
