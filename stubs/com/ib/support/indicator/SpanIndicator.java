// Stand-in for the maker's outside indicator library (com.ib.support.indicator): an indicator computed over a span of time.
package com.ib.support.indicator;

public class SpanIndicator {

    private long span;

    public void setSpan(long span) {
        this.span = span;
    }

    public long getSpan() {
        return span;
    }
}
