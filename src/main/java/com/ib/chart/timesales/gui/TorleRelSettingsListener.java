package com.ib.chart.timesales.gui;

import torlerel.TorleRelSettings;

import trader.configuration.ConfigurationListener;

/**
 * The generic tick settings changed: the window takes them and reloads.
 */
class TorleRelSettingsListener implements ConfigurationListener
{
    private final TimeSalesWindow window;

    TorleRelSettingsListener(TimeSalesWindow window)
    {
        this.window = window;
    }

    public void configurationChanged()
    {
        TimeSalesWindow.setTickEnabled(window, TorleRelSettings.isEnabled());
        if (!window.isDisposed())
            window.reload();
    }
}
