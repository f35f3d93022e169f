/*
 * Cell renderer that shows a centered toggle icon, on or off, next to the label text, driven by
 * one boolean that starts true. toggle flips the flag for every cell this renderer paints, because
 * the state belongs to the renderer and not to a row; the icon follows on the next paint.
 * isAlternate and isToggled both report the same flag.
 */
package com.ib.chart.timesales.columns;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;

import jclient.ClientApplication;
import jclient.LabelCellRenderer;

import jhmds.settings.TimeSalesConfig;

import trader.common.Icons;

public class ToggleIconRenderer extends LabelCellRenderer
{

    private boolean alternate;

    public boolean isAlternate()
    {
        return alternate;
    }

    public boolean isToggled()
    {
        return alternate;
    }

    {
        // The instance initializer runs before the constructor body, so a new renderer starts
        // toggled on.
        alternate = true;
    }

    public ToggleIconRenderer()
    {
        setHorizontalAlignment(SwingConstants.CENTER);
        if (TimeSalesConfig.getActiveConfig() != null)
        {
            putClientProperty("noDistinctFg", Boolean.TRUE);
        }
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value,
                                                   boolean isSelected, boolean hasFocus, int row, int column)

    {
        JLabel returnComp = (JLabel) super.getTableCellRendererComponent(table, value, isSelected,
                                                                         hasFocus, row, column);
        // false picks TOGGLE_OFF and true picks TOGGLE_ON.
        returnComp.setIcon(!alternate ? Icons.TOGGLE_OFF.getIcon() : Icons.TOGGLE_ON.getIcon());

        if (ClientApplication.getInstance().getSettings().isCompact())
        {
            putClientProperty("noDistinctFg", Boolean.TRUE);
        }

        return returnComp;
    }

    public void toggle()
    {
        alternate = !alternate;
    }
}
