package com.ib.chart.timesales.gui;

import feature.mdbuttons.ButtonStateListener;
import feature.mdbuttons.MarketDataButtons;

/**
 * Keeps the window's market data buttons in step with its contract's data.
 */
class TimeSalesButtonsHelper implements ButtonStateListener
{
    private final TimeSalesWindow window;
    private final MarketDataButtons buttons;

    TimeSalesButtonsHelper(TimeSalesWindow window, MarketDataButtons buttons)
    {
        this.window = window;
        this.buttons = buttons;
    }

    public void refresh()
    {
        if (window.isDisposed())
            return;
        TimeSalesWindow.invokeUpdateTopPermission(window);
        buttons.refresh();
    }

    public void destroy()
    {
        buttons.setShown(false);
    }

    public void setTime(long time)
    {
        buttons.setTime(time);
    }
}
