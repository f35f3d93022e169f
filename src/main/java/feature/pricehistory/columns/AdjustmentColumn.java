/*
 * Column that shows each price history entry's adjustment text, centred through setLabelText, and
 * uses the same adjustment text as its tooltip.
 */
package feature.pricehistory.columns;

import feature.pricehistory.PriceHistoryEntry;

import java.awt.Component;
import java.awt.event.MouseEvent;

import jhmds.settings.ColumnDescription;
import jhmds.settings.ColumnDescriptions;

import jtable.basic.TableCellModel;

public final class AdjustmentColumn extends AbstractPriceHistoryColumn {
    @Override public ColumnDescription getDescription() { return ColumnDescriptions.ADJUSTMENT; }
    @Override public int getColumnType() { return 86;  }

    public void customizeEntryRenderer( TableCellModel tm, PriceHistoryEntry entry, Component component, boolean isSel, boolean hasFocus)
    {
        // The entry must not be null here; getCellText's null check does not cover rendering.
        setLabelText( component, entry.getAdjustment());
    }
    @Override public void customizeRenderer( TableCellModel tm, Object rowObject, Component component, boolean isSel, boolean hasFocus)
    {
        // Table rows must be PriceHistoryEntry objects, or this cast fails.
        customizeEntryRenderer(tm, (PriceHistoryEntry)rowObject, component, isSel, hasFocus);
    }
    @Override public String getToolTipText( TableCellModel tcm, Object rowObject, MouseEvent me)
    {
        return super.getCellText( tcm, (PriceHistoryEntry)rowObject, me);
    }
}
