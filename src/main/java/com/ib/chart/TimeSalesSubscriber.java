package com.ib.chart;

import com.ib.chart.timesales.TimeSalesView;

import feature.mdbuttons.ButtonStateListener;
import feature.selector.menu.ChartLaunchObserver;

import solleza.xml.QueryKey;

import jclient.ErrorCodes;
import jclient.record.RecordProcessor;

import jmarketrules.MarketRules;

import obtator.jutils.MessageLog;

/**
 * TimeSalesView that writes events to a MessageLog instead of displaying them. Lifecycle calls are
 * no-ops, and it never reports itself as paused.
 */
class TimeSalesSubscriber implements TimeSalesView
{
    public boolean isPaused()
    {
        return false;
    }

    public void clear()
    {
    }

    public String getName()
    {
        return name;
    }

    public void setTickerId( int tickerId)
    {
    }

    public void onStart()
    {
    }

    public void setActive( boolean active)
    {
    }

    public void onStop()
    {
    }

    public void onTickerRule( ErrorCodes ec, MarketRules rules, QueryKey qk)
    {
        logger.write( "Ticker rule:" + rules.getDescription());
    }

    public ErrorCodes getContract()
    {
        return errorCodes;
    }

    public Object getKey()
    {
        // The name also serves as the key.
        return name;
    }

    public void onError( String errText)
    {
        logger.write( "Error:" + errText);
        // An error also cancels the launch through the observer.
        menu.onCancel();
    }

    public int getClientId()
    {
        return clientId;
    }

    /**
     * TapeQueryListener sets this for session data, from codes V or W.
     */
    public boolean isLiveOnly()
    {
        return liveOnly;
    }

    public void onDataClientConnected()
    {
        logger.write( "DataClientConnected for " + name + "/" + clientId);
    }

    public void onDataClientDisconnected( String disconnectReason)
    {
        logger.write( "DataClientDisconnected for " + name + "/" + clientId);
    }

    public void onDataClientConnectionAttemptFailed( String attemptError)
    {
        logger.write( "onDataClientConnectionAttemptFailed for " + name + "/" + clientId);
    }

    public void onReset()
    {
    }

    public ButtonStateListener getButtonState()
    {
        // Always uses the default button state listener.
        return ButtonStateListener.DEFAULT;
    }

    public void onDelay( long delayMillis)
    {
        logger.write( "Delay:" + delayMillis);
    }

    /**
     * Returns the same RecordListener on every call, created with this view when the object was
     * constructed.
     */
    public RecordProcessor getRecordProcessor()
    {
        return recordListener;
    }

    /// /// /// PRIVATE ///

    private final RecordProcessor recordListener = new RecordListener( this);
    private final ErrorCodes errorCodes;
    private final String name;
    private final boolean liveOnly;
    private final int clientId;
    private final MessageLog logger;
    private final ChartLaunchObserver menu;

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
