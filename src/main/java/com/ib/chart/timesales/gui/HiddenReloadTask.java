package com.ib.chart.timesales.gui;

/**
 * A window hidden during its reload stops its feeds until it shows again.
 */
class HiddenReloadTask implements Runnable
{
    private final TimeSalesWindow window;

    HiddenReloadTask(TimeSalesWindow window)
    {
        this.window = window;
    }

    public void run()
    {
        if (!window.isVisible() && !window.isDisposed())
            TimeSalesWindow.invokeUnsubscribe(window);
    }
}
