package com.ib.chart.timesales.gui;

/**
 * Shows the window's state again: the market data buttons, the title and the tables.
 */
class RefreshTask implements Runnable
{
    private final TimeSalesWindow window;

    RefreshTask(TimeSalesWindow window)
    {
        this.window = window;
    }

    public void run()
    {
        if (window.isDisposed())
            return;
        window.getMarketButtonsHelper().refresh();
        String title = TimeSalesWindow.peekTitle(window);
        if (title.length() > 0)
            window.setTitle(title);
        window.updateInfoBar();
        TimeSalesWindow.peekTable(window).repaint();
    }
}
