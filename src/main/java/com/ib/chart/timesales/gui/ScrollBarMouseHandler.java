package com.ib.chart.timesales.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.SwingUtilities;

/**
 * A right click on the scroll bar opens the header menu.
 */
class ScrollBarMouseHandler extends MouseAdapter
{
    private final TimeSalesWindow window;

    ScrollBarMouseHandler(TimeSalesWindow window)
    {
        this.window = window;
    }

    public void mouseReleased(MouseEvent e)
    {
        if (e.isPopupTrigger() || SwingUtilities.isRightMouseButton(e))
            TimeSalesWindow.invokePopup(window, e);
    }

    public void mousePressed(MouseEvent e)
    {
        if (e.isPopupTrigger())
            TimeSalesWindow.invokePopup(window, e);
    }
}
