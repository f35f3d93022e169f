/*
 * Column that shows each entry's volume, right-aligned, scaled by the contract multiplier and
 * abbreviated according to the table model, with an empty cell for an unset size.
 */
package feature.pricehistory.columns;

import feature.pricehistory.PriceHistoryEntry;

import java.awt.Component;
import java.awt.event.MouseEvent;

import jhmds.settings.ColumnDescription;
import jhmds.settings.ColumnDescriptions;

import jtable.basic.TableCellModel;

final class VolumeColumn extends AbstractPriceHistoryColumn {
    @Override public ColumnDescription getDescription() { return ColumnDescriptions.VOLUME; }
    @Override public int getColumnType() { return 25;  }

    public void customizeEntryRenderer( TableCellModel tm, PriceHistoryEntry entry, Component component, boolean isSel, boolean hasFocus)
    {
        // The table model is passed on because it decides whether the volume is abbreviated; the
        // market context must be set first so the multiplier can be read.
        setVolumeLabel( component, tm, entry.getVolume());
    }
    @Override public void customizeRenderer( TableCellModel tm, Object rowObject, Component component, boolean isSel, boolean hasFocus)
    {
        customizeEntryRenderer(tm, (PriceHistoryEntry)rowObject, component, isSel, hasFocus);
    }
    @Override public String getToolTipText( TableCellModel tcm, Object rowObject, MouseEvent me)
    {
        return super.getCellText( tcm, (PriceHistoryEntry)rowObject, me);
    }
}
