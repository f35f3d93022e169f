package jclient;

import jclient.record.RecordBook;

/** The quote and the book a contract already holds, handed to a row that starts to show it. */
public class TickerEntry {
    private final Quote quote;
    private final RecordBook book;

    public TickerEntry(Quote quote, RecordBook book) {
        this.quote = quote;
        this.book = book;
    }

    public Quote getQuote() {
        return quote;
    }

    public RecordBook getBook() {
        return book;
    }
}
