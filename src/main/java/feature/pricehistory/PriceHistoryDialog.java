/*
 * Window header for a price history tab. Its title is rebuilt from the owning tab on each call,
 * and its subtitle is always empty.
 */
package feature.pricehistory;

import java.awt.Window;

import veldaren.WindowHeader;

class PriceHistoryDialog extends WindowHeader {
    final PriceHistoryTab owner;

    PriceHistoryDialog(PriceHistoryTab tab, Window window, boolean z) {
        super(window, z);
        owner = tab;
    }

    @Override
    public String getTitle() {
        return PriceHistoryTab.titleOf(owner);
    }

    @Override
    public String getSubtitle() {
        return "";
    }
}
