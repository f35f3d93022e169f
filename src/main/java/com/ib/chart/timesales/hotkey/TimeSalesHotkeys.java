package com.ib.chart.timesales.hotkey;

import com.ib.chart.timesales.gui.TimeSalesWindow;

import jclient.ClientApplication;

import pelbetec.HotkeyMgr;

import trader.common.hotkey.HotkeyContext;

/**
 * The hotkeys of a time and sales window and its quote panel: those of the window's settings.
 */
public class TimeSalesHotkeys implements HotkeyContext
{
    private final ClientApplication app;
    private final TimeSalesWindow window;

    public TimeSalesHotkeys(ClientApplication app, TimeSalesWindow window)
    {
        this.app = app;
        this.window = window;
    }

    public ClientApplication getApp()
    {
        return app;
    }

    public TimeSalesWindow getWindow()
    {
        return window;
    }

    public HotkeyMgr getHotkeyMgr()
    {
        return window.getConfig().getHotkeyManager();
    }
}
