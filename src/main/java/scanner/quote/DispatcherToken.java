package scanner.quote;

/**
 * Lets the quote manager alone make its dispatcher.
 */
final class DispatcherToken {
    static final DispatcherToken INSTANCE = new DispatcherToken();

    private DispatcherToken() {
    }
}
