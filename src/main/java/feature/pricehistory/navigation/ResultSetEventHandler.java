/*
 * Splits each result set's events into gaps and bars and hands them to a PriceHistoryContext. Gaps
 * are passed one at a time first, then all bars of the set go as one batch through onTicksAdded.
 * onAllQueryReturned flushes the context once the runner has no open queries.
 */
package feature.pricehistory.navigation;

import solleza.xml.Bar;
import solleza.xml.Event;
import solleza.xml.Events;
import solleza.xml.Gap;
import solleza.xml.ResultSet;

import java.util.ArrayList;
import java.util.Collection;

public class ResultSetEventHandler {
    final PriceHistoryContext buffer;

    public ResultSetEventHandler(PriceHistoryContext buffer) {
        this.buffer = buffer;
    }

    protected void addBar(Bar event) {
        buffer.onBar(event);
    }

    protected void addTicks(Collection<Bar> ticks) {
        buffer.onTicksAdded(ticks);
    }

    public void onAllQueryReturned() {
        buffer.flush();
    }

    public void handleResultSet(ResultSet resultSet) {
        Events events = resultSet.getEvents();
        this.collectGaps(events);
        this.collectBars(events);
    }

    private void collectBars(Events events) {
        boolean set = PriceHistoryNavigator.controlFlag;
        // Bars are gathered into one list, so the context receives a single batch per result set,
        // even an empty one.
        Collection<Bar> ticks = new ArrayList<>();

        for (Event event : (Iterable<Event>) events) {
            if (set)
                return;

            if (!set && event instanceof Bar) {
                ticks.add((Bar) event);
            }

            if (set)
                return;
        }

        this.addTicks(ticks);
    }

    private void collectGaps(Events events) {
        for (Event event : (Iterable<Event>) events) {
            if (event instanceof Gap) {
                buffer.onGap((Gap) event);
            }

            if (PriceHistoryNavigator.controlFlag)
                return;
        }
    }

}
