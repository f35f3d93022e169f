package feature.pricehistory.ui;

import feature.pricehistory.PriceHistoryContext;
import feature.pricehistory.columns.ColumnSet;

/**
 * The table panel of a price history window.
 */
public class PriceHistoryDetailPanel extends PriceHistoryPanel {
    private final PriceHistoryContext context;

    public PriceHistoryDetailPanel(PriceHistoryContext context) {
        super(context);
        this.context = context;
    }

    public ColumnSet getColumns() {
        return context.getColumnSet();
    }
}
