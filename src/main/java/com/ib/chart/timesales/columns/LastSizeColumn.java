/*
 * Renders the size cell of time-and-sales rows and lets a click on a flagged tape tick hand that
 * tick to a tape table. A tick with no size shows a right-aligned "0". A market row only adjusts
 * the font and flag highlight, and any other tick goes to renderVolume with its bid, ask, size,
 * last size and tape flag. Tooltips join the formatted volumes with a flags line for flagged tape
 * ticks. This column draws no tick dot.
 */
package com.ib.chart.timesales.columns;

import com.ib.chart.timesales.Tick2;
import com.ib.chart.timesales.TimeSalesMarketRow;

import feature.tape.data.TapeTickData;
import feature.tape.ui.TapeTable;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import jhmds.settings.ColumnDescription;
import jhmds.settings.ColumnDescriptions;

import jtable.basic.TableCellModel;

import veldaren.TimeSalesLabel;

import jutils.Logger;

import qmor.tickdot.TickDotData;
import qmor.tickdot.TickDotLocation;

import trader.common.tag.DateTimeTags;

@SuppressWarnings("serial")
public class LastSizeColumn extends MarketTickColumn {
    /** Header renderer shared by all size columns. */
    private final static TableCellRenderer sizeRenderer = new ChangeCellRenderer();

    @Override
    public void renderCellObject(TableCellModel model, Object obj, Component component, boolean isSelected,
            boolean bFocus) {
        paintBackground(model, (Tick2)obj, component, isSelected, bFocus);
    }

    @Override
    public void paintBackground(TableCellModel model, Tick2 tick, Component component, boolean isSelected,
            boolean bFocus) {
        super.paintBackground(model, tick, component, isSelected, bFocus);
        // The size check comes before the market-row check, so a market row without a size also
        // shows "0".
        if (tick.hasNoSize()) {
            JLabel label = (JLabel)component;
            label.setHorizontalAlignment(SwingConstants.RIGHT);
            label.setText("0");
            return;
        }

        // Market rows get only a font change and a flag highlight here; this column sets no text
        // for them.
        if (tick.isMarketRow()) {
            TimeSalesMarketRow headerTick = (TimeSalesMarketRow)tick;
            component.setFont(headerTick.adjustFont(component.getFont()));
            setFlagHighlight(component, headerTick.isFlagHighlighted());
            return;
        }

        // Non-tape ticks are never treated as flagged.
        renderVolume(component, tick.getBid(), tick.getAsk(), tick.getSize(), tick.getLastSize(),
                tick instanceof TapeTickData ? ((TapeTickData)tick).isFlagSet() : false);
    }

    /**
     * Draws nothing; getTickDotLocation also returns NONE for this column.
     */
    public void paintTick(TimeSalesLabel tslabel, TickDotData tick) {
    }

    public String getToolTipText(TableCellModel model, Tick2 tick, MouseEvent e) {
        // The text is null when the tick has no size, so a flagged sizeless tape tick shows only
        // the flags line.
        String text = !tick.hasNoSize() ? super.formatVolumes(tick.getSize(), tick.getLastSize()) : null;
        if (!(tick instanceof TapeTickData)) {
            return text;
        } else {
            final TapeTickData ticktape = (TapeTickData) tick;
            // Flagged tape ticks get a line with their raw flags, placed after a newline only when
            // volume text exists.
            return ticktape.isFlagSet() ? (text == null ? "" : text + "\n")
                    + DateTimeTags.FLAGS_TOOLTIP.format(new String[] { String.valueOf(ticktape.getRawFlags()) }) : text;
        }
    }

    @Override
    public String getCellToolTipText(TableCellModel model, Object obj, MouseEvent e) {
        return getToolTipText(model, (Tick2)obj, e);
    }

    @Override
    public boolean matchesFilter(String str) {
        // A blank filter never matches; otherwise the filter must contain the lowercase "last".
        return !Logger.isNotBlank(str) ? false : str.contains("Last".toLowerCase());
    }

    @Override
    protected TickDotLocation getTickDotLocation() {
        return TickDotLocation.NONE;
    }

    @Override
    public void handleMouseClick(TableCellModel model, Object obj, MouseEvent e) {
        selectTrade(model, (Tick2)obj, e);
    }

    /**
     * Passes a flagged tape tick to the tape table.
     */
     public void selectTrade(TableCellModel model, Tick2 tick, MouseEvent e) {
        // Clicks outside a tape table, or on ticks that are not tape ticks, are ignored, and
        // unflagged tape ticks leave the table's data unchanged.
        if (!(model instanceof TapeTable) || !(tick instanceof TapeTickData)) {
            return;
        }

        final TapeTickData ticktape = (TapeTickData)tick;
        final TapeTable tt = (TapeTable)model;
        if (ticktape.isFlagSet()) {
            tt.setData(ticktape);
        }
    }

    @Override
    public TableCellRenderer getHeaderRenderer() {
        // One static renderer serves as the header of every last-size column.
        return sizeRenderer;
    }

    public ColumnDescription getDescription() {
        return ColumnDescriptions.LAST_SIZE;
    }
}
