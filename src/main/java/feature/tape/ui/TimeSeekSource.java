/*
 * Serves as the TimeRangeProvider for a TapeSizePanel's time field: the latest time is the
 * navigation control's end time, and a time is available when the control has data at it.
 */
package feature.tape.ui;

class TimeSeekSource implements TimeRangeProvider {

    TimeSeekSource(TapeSizePanel tapesizepanel) {
        panel = tapesizepanel;
    }

    public long getLatestTime() {
        return panel.getNavigation().getEndTime();
    }

    public boolean isAvailable(long l) {
        return panel.getNavigation().hasDataAt(l);
    }

    final TapeSizePanel panel;
}
