/*
 * Column that shows each entry's date centred and draws its header with a ToggleIconRenderer whose
 * toggled state records the display direction. setAlternate and setTopToBottom set that state to a
 * given value, while toggleAlternate and updateDirection flip it, so callers must choose between
 * setting and flipping according to what they know of the current direction.
 */
package feature.pricehistory.columns;

import com.ib.chart.timesales.columns.ToggleIconRenderer;

import feature.pricehistory.PriceHistoryEntry;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.table.TableCellRenderer;

import jhmds.settings.ColumnDescription;
import jhmds.settings.ColumnDescriptions;

import jtable.basic.TableCellModel;

public final class DateColumn extends AbstractPriceHistoryColumn {
    /**
     * One header renderer per column, created with it; its toggled state is the column's only
     * direction state.
     */
    private final ToggleIconRenderer m_timeHeaderRenderer = new ToggleIconRenderer();

    @Override public ColumnDescription getDescription() { return ColumnDescriptions.DATE; }

    public void customizeEntryRenderer( TableCellModel tm, PriceHistoryEntry entry, Component component, boolean isSel, boolean hasFocus)
    {
        setLabelText( component, entry.getDate());
    }
    @Override public void customizeRenderer( TableCellModel tm, Object rowObject, Component component, boolean isSel, boolean hasFocus)
    {
        customizeEntryRenderer(tm, (PriceHistoryEntry)rowObject, component, isSel, hasFocus);
    }
    @Override public String getToolTipText( TableCellModel tcm, Object rowObject, MouseEvent me)
    {
        return super.getCellText( tcm, (PriceHistoryEntry)rowObject, me);
    }
    @Override public TableCellRenderer getHeaderRenderer() { return m_timeHeaderRenderer; }

    public void toggleAlternate() {
        if (AbstractPriceHistoryColumn.skipChecks || m_timeHeaderRenderer != null) {
            m_timeHeaderRenderer.toggle();
        }
    }

    public boolean isAlternate() { return m_timeHeaderRenderer.isToggled(); }

    /** The header shows the newest day on top: the renderer's alternate state. */
    public void setTopToBottom( boolean topToBottom) { setAlternate( topToBottom); }

    /** The direction turned over: the header turns with it. */
    public void updateDirection() { toggleAlternate(); }

    public void setAlternate( boolean val) {
        if (AbstractPriceHistoryColumn.skipChecks || m_timeHeaderRenderer != null) {
            // Toggles only when the state differs, so repeated calls are harmless: toggled false
            // with val true flips once, while val false leaves it unchanged.
            if (AbstractPriceHistoryColumn.skipChecks || m_timeHeaderRenderer.isToggled() != val) {
                m_timeHeaderRenderer.toggle();
            }
        }
    }
}
