/*
 * Callback interface through which a new Quote is handed to its listener.
 */
package scanner.quote;

public interface QuoteResultListener {
    void onItem(Quote newQuote);
}
