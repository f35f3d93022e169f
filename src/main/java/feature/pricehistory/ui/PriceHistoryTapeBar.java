package feature.pricehistory.ui;

import javax.swing.JComponent;
import javax.swing.JPanel;

import feature.pricehistory.navigation.PriceHistoryNavigator;

/**
 * The jump-to-date bar under a price history table, as its actions reach it: its date field and
 * its navigator.
 */
abstract class PriceHistoryTapeBar extends JPanel {

    static JComponent getDateField(PriceHistoryTapeBar bar) {
        return PriceHistoryPanel2.tapeViewOf((PriceHistoryPanel2) bar);
    }

    static PriceHistoryNavigator getNavigator(PriceHistoryTapeBar bar) {
        return PriceHistoryPanel2.navigationOf((PriceHistoryPanel2) bar);
    }

    static void handleResize(PriceHistoryTapeBar bar) {
        PriceHistoryPanel2.refreshTapeWidth((PriceHistoryPanel2) bar);
    }
}
