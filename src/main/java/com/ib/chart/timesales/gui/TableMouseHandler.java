package com.ib.chart.timesales.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.SwingUtilities;

/**
 * Clicks in the table: a double click loads the chart, a right click opens the header menu.
 */
class TableMouseHandler extends MouseAdapter
{
    private final TimeSalesWindow window;

    TableMouseHandler(TimeSalesWindow window)
    {
        this.window = window;
    }

    public void mouseClicked(MouseEvent e)
    {
        if (SwingUtilities.isLeftMouseButton(e))
            TimeSalesWindow.handleClick(window, e);
    }

    public void mousePressed(MouseEvent e)
    {
        if (e.isPopupTrigger())
            TimeSalesWindow.invokePopup(window, e);
    }

    public void mouseReleased(MouseEvent e)
    {
        if (e.isPopupTrigger() || SwingUtilities.isRightMouseButton(e))
            TimeSalesWindow.invokePopup(window, e);
    }
}
