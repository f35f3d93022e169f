package com.ib.chart.timesales.gui;

/**
 * The window shows another contract: its title, header and info bar name it.
 */
class InstrumentChangedTask implements Runnable
{
    private final TimeSalesWindow window;

    InstrumentChangedTask(TimeSalesWindow window)
    {
        this.window = window;
    }

    public void run()
    {
        if (window.isDisposed())
            return;
        String title = TimeSalesWindow.peekTitle(window);
        window.setTitle(title.length() == 0 ? TimeSalesWindow.WINDOW_TITLE : title);
        TimeSalesWindow.peekHeader(window).refresh();
        window.updateInfoBar();
    }
}
