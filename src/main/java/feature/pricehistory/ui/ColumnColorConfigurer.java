/*
 * Copies the time-and-sales colour settings from the owning panel's context onto each configurable
 * column it visits, so column colours follow the user's settings.
 */
package feature.pricehistory.ui;

import feature.pricehistory.columns.ColumnVisitor;
import jhmds.settings.IConfigurableColumn;
import jhmds.settings.TimeSalesColors;

class ColumnColorConfigurer implements ColumnVisitor {
    ColumnColorConfigurer(PriceHistoryPanel priceHistoryPanel) {
        this.owner = priceHistoryPanel;
    }

    final PriceHistoryPanel owner;

    @Override
    public void configure(IConfigurableColumn column) {
        // Settings are read on each call, not cached, so a column configured later picks up any
        // colour change made since the last one.
        TimeSalesColors colors = PriceHistoryPanel.getContext(owner).getSettings().getTimeSalesColors();
        column.setNoDistinctEgBg(colors.getNoDistinctEgBg());
        column.setRotationBase(colors.getRotationBase());
        column.setUseRotationBase(colors.useRotationBase());
        column.setAlternateRowColor(colors.getAlternateRowColor());
    }
}
