package scanner.quote;

import scanner.SecurityCache;

/**
 * Where the quote manager's definitions come from: the cache of received definitions and the
 * converter that makes contracts of them.
 */
public class QuoteSource {
    private final SecurityCache cache;
    private final QuoteConverter converter;

    public QuoteSource(SecurityCache cache, QuoteConverter converter) {
        this.cache = cache;
        this.converter = converter;
    }

    public QuoteSource() {
        this(new SecurityCache(), new QuoteConverter());
    }

    public SecurityCache getSecurityCache() {
        return cache;
    }

    public QuoteConverter getConverter() {
        return converter;
    }
}
