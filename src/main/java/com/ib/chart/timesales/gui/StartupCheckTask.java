package com.ib.chart.timesales.gui;

/**
 * A new user's first window shows its hint once.
 */
class StartupCheckTask implements Runnable
{
    private final TimeSalesWindow window;

    StartupCheckTask(TimeSalesWindow window)
    {
        this.window = window;
    }

    public void run()
    {
        if (!window.isDisposed())
            TimeSalesWindow.invokeShowPopup(window);
    }
}
