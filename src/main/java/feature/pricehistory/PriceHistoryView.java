package feature.pricehistory;

import javax.swing.JFrame;

import feature.pricehistory.ui.PriceHistoryDetailPanel;

/**
 * The window a price history is shown in, and the panel with its table.
 */
public interface PriceHistoryView {

    JFrame getWindow();

    PriceHistoryDetailPanel getTablePanel();
}
