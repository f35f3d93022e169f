package feature.tape.ui;

import javax.swing.JComponent;

/**
 * Marks a field of a date and time field whose text its listener refused.
 */
final class ResultListener {
    private ResultListener() {
    }

    static void markRejected(JComponent field) {
        obtator.trader.common.ResultListener.markRejected(field);
    }
}
