/*
 * Time-and-sales view used by tape queries: most view callbacks do nothing, status and error
 * callbacks are written to the message log, and a data error also cancels the launch through the
 * observer. It reports the name as both its symbol and its source, reports the client id as its
 * mode, and hands out a RecordListener bound to itself as the filter entry.
 */
package com.ib.chart;

import com.ib.chart.timesales.TimeSalesView;

import feature.mdbuttons.ButtonStateListener;
import feature.selector.menu.ChartLaunchObserver;

import solleza.xml.QueryKey;

import jclient.ErrorCodes;
import jclient.record.FilterEntry;

import jmarketrules.MarketRules;

import obtator.jutils.MessageLog;

class TimeSalesSubscriber implements TimeSalesView
{
    public boolean isIncomingDisabled()
    {
        return false;
    }

    public void dispose()
    {
    }

    public String getSymbol()
    {
        return name;
    }

    public void setMaxChunks( int tickerId)
    {
    }

    public void finishLoadingIfIdle()
    {
    }

    public void setIncomingDisabled( boolean active)
    {
    }

    public void finishLoading()
    {
    }

    public void configure( ErrorCodes ec, MarketRules rules, QueryKey qk)
    {
        // rules must be non-null, because its description is read for the log line.
        logger.write( "Ticker rule:" + rules.getDescription());
    }

    public ErrorCodes getErrorCodes()
    {
        return errorCodes;
    }

    public Object getSource()
    {
        return name;
    }

    public void requestData( String errText)
    {
        logger.write( "Error:" + errText);
        menu.onCancel();
    }

    public int getMode()
    {
        return clientId;
    }

    public boolean isReady()
    {
        // Readiness reflects the liveOnly flag, which TapeQueryListener sets from its session flag
        // (codes V, or W with controlState 0).
        return liveOnly;
    }

    public void onDataClientConnected()
    {
        logger.write( "DataClientConnected for " + name + "/" + clientId);
    }

    /**
     * Each of these logs a connection message naming the symbol and client id, such as
     * "DataClientDisconnected for X/3", and requests nothing.
     */
    public void requestPrevious( String disconnectReason)
    {
        logger.write( "DataClientDisconnected for " + name + "/" + clientId);
    }

    public void requestNext( String attemptError)
    {
        logger.write( "onDataClientConnectionAttemptFailed for " + name + "/" + clientId);
    }

    public void reset()
    {
    }

    public ButtonStateListener getButtonStateListener()
    {
        return ButtonStateListener.DEFAULT;
    }

    public void setOffset( long delayMillis)
    {
        logger.write( "Delay:" + delayMillis);
    }

    public FilterEntry getFilterEntry()
    {
        return recordListener;
    }

    /// /// /// PRIVATE ///

    private final FilterEntry recordListener = new RecordListener( this);
    private final ErrorCodes errorCodes;
    private final String name;
    private final boolean liveOnly;
    private final int clientId;
    private final MessageLog logger;
    private final ChartLaunchObserver menu;

    /**
     * The RecordListener field is created before this body runs, so at that point it sees this
     * object with name, clientId and the other fields still unset.
     */
    public TimeSalesSubscriber( String name, int clientId, ErrorCodes errorCodes, boolean liveOnly, MessageLog log, ChartLaunchObserver menu)
    {
        this.name = name;
        this.clientId = clientId;
        this.errorCodes = errorCodes;
        this.liveOnly = liveOnly;
        this.logger = log;
        this.menu = menu;
    }

}
