/*
 * Provides a fixed, read-only list of 48 times, one for each half hour of a single day, taken from
 * a MarketCalendar's date. The list is built once in the constructor. Its contents never change,
 * so adding or removing a listener does nothing.
 */
package feature.tape.ui;

import java.util.Calendar;
import java.util.Date;

import javax.swing.ListModel;
import javax.swing.event.ListDataListener;

import jutils.MarketCalendar;

class HalfHourListModel implements ListModel {
    /**
     * Index 2h holds h:00 and index 2h+1 holds h:30; for example, index 19 is 09:30.
     */
    private final Date[] times = new Date[48];

    public int getSize() {
        return 48;
    }

    HalfHourListModel() {
        MarketCalendar calendar = new MarketCalendar();
        // Seconds and milliseconds are zeroed so each entry falls exactly on the mark.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        int i = 0;
        // The loop runs for hours 0 through 23 and breaks at 24, which fills all 48 slots.
        do {
            if (i >= 24)
                break;
            calendar.set(Calendar.HOUR_OF_DAY, i);
            calendar.set(Calendar.MINUTE, 0);
            // getTime yields a separate Date for each slot.
            times[i * 2] = calendar.getTime();
            calendar.set(Calendar.MINUTE, 30);
            times[i * 2 + 1] = calendar.getTime();
            i++;
        } while (true);
    }

    /**
     * An index outside 0..47 throws ArrayIndexOutOfBoundsException.
     */
    public Object getElementAt(int i) {
        return times[i];
    }

    public void addListDataListener(ListDataListener listdatalistener) {

    }

    public void removeListDataListener(ListDataListener listdatalistener) {

    }

    /**
     * The access argument is ignored.
     */
    HalfHourListModel(TimeListAccess access) {
        this();
    }
}
