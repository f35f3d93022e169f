package com.ib.chart.timesales;

import com.ib.chart.timesales.gui.TimeSalesWindow;

import java.awt.Font;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import javax.swing.JFrame;

import solleza.ChartController;

import jclient.Contract2;
import jclient.ErrorCodes;
import jclient.GridCellPanel;
import jclient.Session;
import jclient.TimeSalesProvider;

import pelbetec.selection.SelectionOrigin;
import pelbetec.selection.SelectionSource;

import trader.common.factory.ContractWindowOpener;
import trader.common.factory.WindowFactory;
import trader.tab.TabState;

/**
 * The primary time and sales: the pooled time and sales windows of the manager, one per
 * contract asked for.
 */
public class DefaultTimeSales implements TimeSalesProvider, ContractWindowOpener
{
    public static final String NAME = "TimeSales";

    private final Session session;
    private final TimeSalesManager manager = new TimeSalesManager();
    private boolean linked = true;

    public DefaultTimeSales()
    {
        this(null);
    }

    public DefaultTimeSales(Session session)
    {
        this.session = session;
    }

    public Session getSession()
    {
        return session;
    }

    public TimeSalesManager getManager()
    {
        return manager;
    }

    /** The window of the contract: a pooled one shows it, or a new one opens. */
    public TimeSalesWindow open(ErrorCodes contract)
    {
        TimeSalesWindow window = manager.createChart(Contract2.of(contract));
        if (window != null)
        {
            window.toFront();
            window.requestFocus();
        }
        return window;
    }

    public void show(ErrorCodes contract, SelectionOrigin origin)
    {
        open(contract);
    }

    public void openWindow(ErrorCodes contract, SelectionSource source)
    {
        open(contract);
    }

    private List<TimeSalesWindow> windows()
    {
        List<TimeSalesWindow> list = new ArrayList<TimeSalesWindow>();
        for (Window w : ChartFactory.getRegistry().getWindows())
        {
            if (w instanceof TimeSalesWindow && !((TimeSalesWindow)w).isDisposed())
                list.add((TimeSalesWindow)w);
        }
        return list;
    }

    public void closeWindows()
    {
        for (TimeSalesWindow w : windows())
            w.close(false);
    }

    public void setAlwaysOnTop(boolean onTop)
    {
        for (TimeSalesWindow w : windows())
            w.setAlwaysOnTop(onTop);
    }

    /** Linked windows follow the contract of their window group. */
    public void setLinked(boolean linked)
    {
        this.linked = linked;
    }

    public boolean isLinked()
    {
        return linked;
    }

    public String getName()
    {
        return NAME;
    }

    public void refreshAll()
    {
        manager.reload();
    }

    /** Each window keeps its contract, order and range in its content. */
    public void saveState()
    {
        for (TimeSalesWindow w : windows())
            w.setActivated(true);
    }

    public void setVisible(boolean visible)
    {
        for (TimeSalesWindow w : windows())
            w.setVisible(visible);
    }

    public void setFont(Font font)
    {
        for (TimeSalesWindow w : windows())
            w.setTableFont(font);
    }

    /** Opens the window of a selection's contract; its open window is the oldest pooled one. */
    static class ClassicWindowFactory extends WindowFactory
    {
        private final DefaultTimeSales owner;

        ClassicWindowFactory(DefaultTimeSales owner)
        {
            super(jclient.ClientApplication.getInstance(), NAME);
            this.owner = owner;
        }

        public void open(SelectionSource context)
        {
            Object contract = context == null ? null : context.getContract();
            owner.open(contract instanceof ErrorCodes ? (ErrorCodes)contract : ErrorCodes.NONE);
        }

        public trader.common.factory.FactoryWindow getOpenWindow()
        {
            return owner.getManager().getChart();
        }
    }

    private final ClassicWindowFactory factory = new ClassicWindowFactory(this);

    public WindowFactory getFactory()
    {
        return factory;
    }

    /** The classic window opens as a frame of its own, never as a tab of a grid cell: no tab state. */
    public TabState createTab(GridCellPanel gridCellPanel)
    {
        return null;
    }

    public boolean hasOpenWindows()
    {
        return !windows().isEmpty();
    }

    /** A window of the contract showing the range from start to end in the zone. */
    public JFrame createFrame(ChartController chartController, String name, Object key, SelectionSource source, ErrorCodes contract,
        TimeZone zone, long start, long end, long cursor)
    {
        TimeSalesWindow window = manager.createChart(Contract2.of(contract));
        window.setTimeRange(contract, start, end, zone);
        if (cursor > 0)
            window.setCursorTime(cursor);
        return window;
    }
}
