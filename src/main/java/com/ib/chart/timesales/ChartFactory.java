package com.ib.chart.timesales;

import com.ib.chart.timesales.gui.TimeSalesWindow;

import jclient.Contract2;
import jclient.ErrorCodes;

import jhmds.settings.TimeSalesConfig;

import trader.common.ObjectPool;
import trader.common.WindowRegistry;

/**
 * Makes the time and sales window of a contract for the manager's pool, or shows the contract in
 * a pooled window.
 */
public class ChartFactory implements ObjectPool.Factory
{
    private static final WindowRegistry registry = new WindowRegistry();
    private static TimeSalesConfig config;
    private static int count;

    private final TimeSalesManager manager;
    private final Contract2 contract;

    public ChartFactory(TimeSalesManager manager, Contract2 contract)
    {
        this.manager = manager;
        this.contract = contract;
    }

    private ErrorCodes getInstrument()
    {
        if (contract == null)
            return ErrorCodes.NONE;
        ErrorCodes details = contract.getDetails();
        return ErrorCodes.isEmpty(details) ? contract.getUnderlying() : details;
    }

    /** The settings all the pooled windows share. */
    public static synchronized TimeSalesConfig getConfig()
    {
        if (config == null)
        {
            config = new TimeSalesConfig();
            jclient.ClientApplication.getInstance().getConfigurator().addPlugin(
                new feature.configure.plugins.generic.GenericPlugin(config.getId(), config.getChangeNotifier()));
        }
        return config;
    }

    public static WindowRegistry getRegistry()
    {
        return registry;
    }

    public TimeSalesManager getManager()
    {
        return manager;
    }

    public Object create()
    {
        TimeSalesWindow window = new TimeSalesWindow(null, "TimeSales" + (++count), null, getConfig(), registry);
        window.showInstrument(getInstrument(), null);
        return window;
    }

    public void reuse(Object pooled)
    {
        ((TimeSalesWindow)pooled).showInstrument(getInstrument(), null);
    }

    public boolean isAlive(Object pooled)
    {
        return !((TimeSalesWindow)pooled).isDisposed();
    }
}
