package feature.pricehistory;

import java.awt.Component;
import java.awt.Font;

import veldaren.wintab.WintabDisplay;

/**
 * The display of a price history tab: its panel, shown or hidden, in the tab's font.
 */
class PriceHistoryTabDisplay implements WintabDisplay {
    private final PriceHistoryTab tab;

    PriceHistoryTabDisplay(PriceHistoryTab tab) {
        this.tab = tab;
    }

    public boolean isDisplayed() {
        Component panel = PriceHistoryTab.panelOf(tab);
        return panel != null && panel.isShowing();
    }

    public void setDisplayFont(Font font) {
        PriceHistoryTab.panelOf(tab).applyFont(font);
    }

    public void hideDisplay() {
        PriceHistoryTab.panelOf(tab).setVisible(false);
    }

    public void showDisplay() {
        PriceHistoryTab.panelOf(tab).setVisible(true);
        PriceHistoryTab.panelOf(tab).refresh();
    }

    public void resetDisplay() {
        PriceHistoryTab.panelOf(tab).resetView();
    }

    public void layoutDisplay() {
        PriceHistoryTab.panelOf(tab).revalidate();
    }
}
