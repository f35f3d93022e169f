/*
 * Connects the date field to the navigator: the reference time is the navigator's last entry time,
 * and each time check is answered by the navigator's anchor-mismatch test for that time.
 */
package feature.pricehistory.ui;

import feature.tape.ui.DateTimeFieldListener;

class TapeTimeAdapter implements DateTimeFieldListener {

    TapeTimeAdapter(PriceHistoryPanel2 priceHistoryPanel2) {
        this.owner = priceHistoryPanel2;
    }

    final PriceHistoryPanel2 owner;

    @Override
    public long getReferenceTime() {
        return PriceHistoryPanel2.navigationOf(owner).getLastEntryTime();
    }

    @Override
    public boolean checkTime(long timeMillis) {
        return PriceHistoryPanel2.navigationOf(owner).isAnchorMismatch(timeMillis);
    }
}
