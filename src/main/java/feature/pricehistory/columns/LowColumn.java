/*
 * Column that shows each entry's low price, right-aligned and formatted with the contract's market
 * rules, leaving the cell empty when the price is Double.MAX_VALUE.
 */
package feature.pricehistory.columns;

import feature.pricehistory.PriceHistoryEntry;

import java.awt.Component;
import java.awt.event.MouseEvent;

import jhmds.settings.ColumnDescription;
import jhmds.settings.ColumnDescriptions;

import jtable.basic.TableCellModel;

final class LowColumn extends AbstractPriceHistoryColumn {
    @Override public ColumnDescription getDescription() { return ColumnDescriptions.LOW; }

    public void customizeEntryRenderer( TableCellModel tm, PriceHistoryEntry entry, Component component, boolean isSel, boolean hasFocus)
    {
        setPriceLabel( component, entry.getLow());
    }
    @Override public void customizeRenderer( TableCellModel tm, Object rowObject, Component component, boolean isSel, boolean hasFocus)
    {
        // The table's row objects must be PriceHistoryEntry instances.
        customizeEntryRenderer(tm, (PriceHistoryEntry)rowObject, component, isSel, hasFocus);
    }
    @Override public String getToolTipText( TableCellModel tcm, Object rowObject, MouseEvent me)
    {
        // The tooltip is the entry's adjustment text from getCellText, not the low price.
        return super.getCellText( tcm, (PriceHistoryEntry)rowObject, me);
    }
}
