package rallero;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The symbols whose market data may be simulated: the system property
 * "marketdata.simulated" (comma separated), none by default.
 */
public class SimulatedSymbols {
    private static final Set<String> symbols = java.util.Collections.synchronizedSet(new HashSet<String>(
            Arrays.asList(System.getProperty("marketdata.simulated", "").split(","))));

    public static boolean contains(String symbol) {
        return symbol != null && symbol.length() > 0 && symbols.contains(symbol);
    }

    public static void add(String symbol) {
        symbols.add(symbol);
    }

    public static void remove(String symbol) {
        symbols.remove(symbol);
    }
}
