/*
 * Holds a news code with its newswire source and symbol. It checks the code's validity once at
 * construction and parses the code into a NewsSource lazily on first use.
 */
package feature.news;

import feature.mt.client.NewsCodes;
import feature.mt.client.NewsSource;
import feature.mt.client.NewsSources;
import feature.rss.newswire.NewswireSource;

import jutils.Logger;

public class NewsSymbol {
    private final String symbol;
    private NewsSource cachedSource;
    private final String code;
    private final NewswireSource newswire;
    private final boolean valid;

    public boolean isEmpty() {
        return Logger.isBlank(code);
    }

    public boolean isValid() {
        return valid;
    }

    public String getSymbol() {
        return symbol;
    }

    public NewswireSource getNewswire() {
        return newswire;
    }

    public String getCode() {
        return code;
    }

    public NewsSource getSource() {
        if (cachedSource == null) {
            // Parsed on first call and cached; a null parse result is parsed again on each call.
            // Not synchronized, so two threads may both parse.
            cachedSource = NewsSources.parse(getCode());
        }
        return cachedSource;
    }

    public String getDisplayCode() {
        // Uses the source's name when it has one, otherwise the raw code, formatted by NewsCodes.
        return NewsCodes.format(getSource().hasName() ?
            getSource().toString() : getCode());
    }

    public NewsSymbol(String code) {
        // The one-argument form uses the default newswire and an empty symbol.
        this(code, NewswireSource.DEFAULT, "");
    }

    public NewsSymbol(
        String code, NewswireSource newswire, String symbol) {
        this.code = code;
        this.newswire = newswire;
        this.symbol = symbol;
        this.valid = NewsCodes.isValid(Logger.normalize(code));
    }

}
