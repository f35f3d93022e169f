package com.ib.chart.timesales;

import com.ib.chart.timesales.gui.TimeSalesWindow;

import feature.tape.query.TapeQueryBuilder;
import feature.tape.navigation.TapeQuery;

import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

import jccp.MarketDataType;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.record.DataListener;

import jutils.Logger;

import solleza.HmdsClient;
import solleza.settings.TickDataKind;
import solleza.xml.TapeFilterParameters;

/**
 * The ticks of a time and sales window: the trades of the range asked from the historical tick
 * service, and while the range is live the contract's new trades as they come.
 */
public class TimeSalesFeed
{
    private final TimeSalesWindow window;
    private final TimeSalesTableModel model;
    private final ErrorCodes contract;
    private final HmdsClient dataSource;
    private TwsChartSettings chartSettings;
    private TwsGraphSettings graphSettings;
    private FeedRange range;
    private DataListener accessListener;
    private PlainTickEngine engine;
    private boolean active;

    public TimeSalesFeed(TimeSalesWindow window, TimeSalesTableModel model, ErrorCodes contract, HmdsClient dataSource)
    {
        this.window = window;
        this.model = model;
        this.contract = contract;
        this.dataSource = dataSource;
    }

    public ErrorCodes getContract()
    {
        return contract;
    }

    public FeedRange getRange()
    {
        return range;
    }

    public DataListener getAccessListener()
    {
        return accessListener;
    }

    public HmdsClient getDataSource()
    {
        return dataSource;
    }

    public synchronized void configure(TwsChartSettings chartSettings, TwsGraphSettings graphSettings, FeedRange range, DataListener accessListener)
    {
        this.chartSettings = chartSettings;
        this.graphSettings = graphSettings;
        this.range = range;
        this.accessListener = accessListener;
        restart();
    }

    public synchronized boolean isActive()
    {
        return active;
    }

    /** Loads the range again: its past trades, then the new ones while live. */
    public synchronized void restart()
    {
        stop();
        if (range == null || ErrorCodes.isEmpty(contract))
            return;
        active = true;
        model.clear();
        model.setRange(range.getFrom(), range.getTo());
        requestHistory();
        if (range.isLive())
        {
            engine = new PlainTickEngine(model, contract, null);
            engine.start(graphSettings, range.getFrom());
        }
    }

    private void requestHistory()
    {
        TapeQuery query = new TapeQuery();
        query.setChartContext(contract);
        query.setDataType(MarketDataType.TOP);
        if (chartSettings != null)
        {
            TwsGraphSettings graph = chartSettings.getGraphSettings();
            if (graph != null && graph.getFilterParameters() == null)
                graph.setFilterParameters(new TapeFilterParameters());
            if (graph != null)
            {
                // the ticks of what the window shows: trades, or bids and asks
                TickDataKind[] kinds = graph.getDataType() == null ? new TickDataKind[] { TickDataKind.TRADES } : graph.getDataType().getTickKinds();
                for (int i = 0; i < kinds.length; i++)
                    graph.getFilterParameters().getFields().add(kinds[i]);
            }
            query.setChartSettings(chartSettings);
        }
        query.setTimeSalesRange(new TimeSalesRange(range.getFrom(), range.isLive() ? System.currentTimeMillis() : range.getTo()));
        query.setTickSeries(model);
        query.setTickSource(window);
        try
        {
            TapeQueryBuilder service = (TapeQueryBuilder)ClientApplication.getInstance().getServices().lookup("HMDSTapeInterface");
            if (service != null)
                service.attach(query);
        }
        catch (Exception e)
        {
            Logger.err(e);
        }
    }

    public synchronized void stop()
    {
        if (engine != null)
        {
            engine.stop();
            engine = null;
        }
        active = false;
    }
}
