/*
 * Renders a time-and-sales cell as text. getCellText builds the text and hands it to the
 * TextCellRenderer base, which paints it. When the table's column model places LAST_SIZE directly
 * after LAST_PRICE, a combined price/size label replaces the value. Unless
 * ErrorCodes.isDisconnected reports the client, a nonzero count from the enclosing TimeSalesWindow
 * is appended with a direction marker. The "noDistinctFg" client property is set at construction
 * when a TimeSalesConfig is active, and again on each render in compact mode; nothing here clears
 * it.
 */
package com.ib.chart.timesales.columns;

import com.ib.chart.timesales.gui.TimeSalesWindow;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import jhmds.settings.ColumnDescriptions;
import jhmds.settings.TimeSalesConfig;

import jtable.basic.Settings2;
import jtable.basic.TextCellRenderer;

import jutils.Logger;

import trader.common.tag.DateTimeTags;

/**
 * Tape cell renderer: shows the cell text, followed by the time and sales count when it is not zero.
 */
public class ChangeCellRenderer extends TextCellRenderer
{

    public ChangeCellRenderer()
    {
        if (TimeSalesConfig.getActiveConfig() != null)
        {
            putClientProperty("noDistinctFg", Boolean.TRUE);
        }
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value,
                                                   boolean isSelected, boolean hasFocus, int row, int column)
    {
        // The substituted text goes to the base renderer instead of the raw value, so subclasses
        // change what is shown only by overriding getCellText.
        Component returnComp = super.getTableCellRendererComponent(table, getCellText(table, value),
                                                                   isSelected, hasFocus, row, column);
        if (ClientApplication.getInstance().getSettings().isCompact())
        {
            putClientProperty("noDistinctFg", Boolean.TRUE);
        }

        return returnComp;
    }

    protected String getCellText(JTable table, Object value)
    {
        // A null value throws NullPointerException here, because toString is called before any
        // check.
        String result = value.toString();
        TimeSalesWindow tsw = (TimeSalesWindow) SwingUtilities
                .getAncestorOfClass(TimeSalesWindow.class, table);
        ErrorCodes client = tsw == null ? null : tsw.getInstrument();

        TableModel tmodel = table.getModel();
        if (tmodel instanceof Settings2)
        {
            Settings2 sett = (Settings2) table.getModel();
            int ind1 = sett.getColumnModel().indexOf(ColumnDescriptions.LAST_PRICE.getId());
            int ind2 = sett.getColumnModel().indexOf(ColumnDescriptions.LAST_SIZE.getId());
            // Only an adjacent pair counts. For example, LAST_PRICE at index 3 and LAST_SIZE at 4
            // gives the combined label, while LAST_SIZE at 5, or missing (-1), keeps the value
            // text.
            if (ind1 >= 0 && ind2 == ind1 + 1)
            {
                result = DateTimeTags.LAST_PRICE_SIZE.getText();
            }
        }

        StringBuilder sb = new StringBuilder(result.toString());
        if (ErrorCodes.isDisconnected(client))
        {
            return sb.toString();
        }

        // This line is reached only when the client is not reported disconnected, and tsw is
        // dereferenced here.
        int cnt = tsw.getTimeSalesCount();
        if (!Logger.isZero(cnt))
        {
            // The sign picks the marker and the magnitude is printed, so 3 gives " > 3" and -3
            // gives " < 3".
            sb.append(cnt > 0 ? " > " : " < ").append(Math.abs(cnt));
        }
        return sb.toString();
    }
}
