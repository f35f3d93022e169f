package scanner.quote;

/**
 * What the quote message processors work in: the client whose tick registry they join.
 */
public class QuoteContext {
    private final QuoteClient client;

    public QuoteContext(QuoteClient client) {
        this.client = client;
    }

    public QuoteClient client() {
        return client;
    }
}
