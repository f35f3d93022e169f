package rallero;

/**
 * The symbols whose market data may be simulated: those of the SymbolFilter.
 */
public class SimulatedSymbols {

    public static boolean contains(String symbol) {
        return symbol != null && symbol.length() > 0 && SymbolFilter.getSymbols().contains(symbol);
    }

    public static void add(String symbol) {
        SymbolFilter.getSymbols().add(symbol);
    }

    public static void remove(String symbol) {
        SymbolFilter.getSymbols().remove(symbol);
    }
}
