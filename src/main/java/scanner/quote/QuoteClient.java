package scanner.quote;

/**
 * The client side of the scanner quotes: the registry its tick listeners join.
 */
public class QuoteClient {
    private final TickRegistry registry = new TickRegistry();

    public TickRegistry tickRegistry() {
        return registry;
    }
}
