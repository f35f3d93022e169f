package com.ib.chart.timesales.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Clicks on the table header: a click on the date and time header turns the order over, a right
 * click opens the header menu.
 */
class HeaderMouseHandler extends MouseAdapter
{
    private final TimeSalesWindow window;

    HeaderMouseHandler(TimeSalesWindow window)
    {
        this.window = window;
    }

    public void mouseClicked(MouseEvent e)
    {
        window.onDateHeaderClick(e);
    }

    public void mousePressed(MouseEvent e)
    {
        if (e.isPopupTrigger())
            TimeSalesWindow.invokePopup(window, e);
    }

    public void mouseReleased(MouseEvent e)
    {
        if (e.isPopupTrigger())
            TimeSalesWindow.invokePopup(window, e);
    }
}
