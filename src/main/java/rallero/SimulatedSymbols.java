package rallero;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The symbols whose market data may be simulated: the system property
 * "marketdata.simulated" (comma separated), none by default.
 */
public class SimulatedSymbols {
    private static final Set<String> symbols = new HashSet<String>(
            Arrays.asList(System.getProperty("marketdata.simulated", "").split(",")));

    public static boolean contains(String symbol) {
        return symbol != null && symbol.length() > 0 && symbols.contains(symbol);
    }
}
