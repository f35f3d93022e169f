/*
 * Sets the navigator's range to the one day that starts at the time in the tape bar's date field.
 */
package feature.pricehistory.ui;

import trader.action.ActionCallback;

class NextDayAction extends ActionCallback {
    final PriceHistoryTapeBar panel;
    NextDayAction(PriceHistoryTapeBar panel, String tag) {
        super(tag);
        this.panel = panel;
    }
    public void actionPerformed(java.awt.event.ActionEvent event) {
        feature.tape.ui.DateTimeField field = (feature.tape.ui.DateTimeField) PriceHistoryTapeBar.getDateField(panel);
        field.commitText();
        long time = field.getTime();
        if (!PriceHistoryActions.debugMode) {
            // -1 means the field holds no usable time, so nothing changes.
            if (time == -1) {
                return;
            }
            field.resetValue();
            // For a time of 1,000,000 ms the range becomes 1,000,000 to 87,400,000.
            PriceHistoryTapeBar.getNavigator(panel).setStartTime(time);
        }
        // one day later, in milliseconds
        PriceHistoryTapeBar.getNavigator(panel).setEndTime(time + 86400000L);
    }
}
