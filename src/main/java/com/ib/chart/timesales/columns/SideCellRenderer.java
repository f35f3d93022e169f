/*
 * Replaces the change text with a buy or sell label chosen by Tick2.isBuy for the client found
 * above the table, keeping ChangeCellRenderer's painting and property handling. The client comes
 * from an enclosing TimeSalesWindow, or failing that from an enclosing TapeHeaderPanel's session.
 * With neither, null is passed to Tick2.isBuy.
 */
package com.ib.chart.timesales.columns;

import com.ib.chart.timesales.Tick2;
import com.ib.chart.timesales.gui.TimeSalesWindow;

import feature.tape.TapeHeaderPanel;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import jclient.ErrorCodes;

import trader.common.tag.DateTimeTags;

class SideCellRenderer extends ChangeCellRenderer
{

    @Override
    protected String getCellText(JTable table, Object value)
    {
        ErrorCodes client = getClient(table);
        return (Tick2.isBuy(client) ? DateTimeTags.BUY.getText() : DateTimeTags.SELL.getText());
    }

    protected ErrorCodes getClient(JTable table)
    {
        TimeSalesWindow tsw = (TimeSalesWindow) SwingUtilities
                .getAncestorOfClass(TimeSalesWindow.class, table);
        if (tsw != null)
        {
            return tsw.getInstrument();
        } else
        {
            // Lookup used only when the table sits outside any TimeSalesWindow.
            TapeHeaderPanel headerPanel = (TapeHeaderPanel) 
                    SwingUtilities.getAncestorOfClass(TapeHeaderPanel.class, table);
            if (headerPanel == null)
            {
                return null;
            }
            return headerPanel.getContext().getSession().getClient();
        }
    }
}
