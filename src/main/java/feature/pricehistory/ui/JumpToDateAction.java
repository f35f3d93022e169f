/*
 * Jumps the price history to the date typed in the tape bar's date field by setting the
 * navigator's start time and applying the jump-to-date filter.
 */
package feature.pricehistory.ui;

import solleza.data.TapeFilterActionType;

import trader.action.ActionCallback;

class JumpToDateAction extends ActionCallback {
    final PriceHistoryTapeBar panel;
    JumpToDateAction(PriceHistoryTapeBar panel, String tag) {
        super(tag);
        this.panel = panel;
    }
    public void actionPerformed(java.awt.event.ActionEvent event) {
        feature.tape.ui.DateTimeField field = (feature.tape.ui.DateTimeField) PriceHistoryTapeBar.getDateField(panel);
        // Committing first makes the typed text the field's value before getTime reads it.
        field.commitText();
        long time = field.getTime();
        if (!PriceHistoryActions.debugMode) {
            // -1 or 0 mean no usable time: the start time is left as it was, but the jump filter
            // is still applied.
            if (time == -1 || time == 0) {
            } else {
                field.storeValue();
                PriceHistoryTapeBar.getNavigator(panel).setStartTime(time);
            }
            PriceHistoryTapeBar.getNavigator(panel).applyFilter(TapeFilterActionType.JUMP_TO_SPECIFIC_DATE_TIME, false);
        }
    }
}
