package jclient;

/**
 * A contract's trading hours as the server sends them: ';'-separated TYPE=value tokens (TZ the
 * zone, then the session times), parsed into a TradingHoursRecord.
 */
public class FilterSlideTransition {
    private final String text;
    private final TradingHoursRecord record;

    private FilterSlideTransition(String text) {
        this.text = text;
        this.record = TradingHoursRecord.parse(text);
    }

    public static FilterSlideTransition parse(String text) {
        return new FilterSlideTransition(text);
    }

    public TradingHoursRecord getRecord() {
        return record;
    }

    public String toString() {
        return text;
    }
}
