package com.ib.chart.timesales;

import com.ib.chart.timesales.gui.TimeSalesWindow;

import feature.liquidhours.SessionResult;

import jutils.MarketCalendar;

/**
 * The time range a time and sales window shows: live (the last span up to now) or a span of the
 * past that the user pages through bar by bar, or around a time.
 */
public class TimeNavigator
{
    public static final long DEFAULT_SPAN = 300000L;
    private static long lastSpan = DEFAULT_SPAN;

    private final TimeSalesWindow window;
    private long span = lastSpan;
    private long from;
    private long to;
    private long cursor;
    private boolean live = true;
    private boolean frozen;
    private boolean destroyed;
    private boolean reloading;
    private SessionResult session;

    public TimeNavigator(TimeSalesWindow window)
    {
        this.window = window;
        long now = MarketCalendar.now();
        to = now;
        from = now - span;
    }

    public boolean isLive()
    {
        return live;
    }

    /** The range reaches up to now and grows with the new ticks. */
    public boolean isExtended()
    {
        return live;
    }

    /** A past range is shown. */
    public boolean isReplaying()
    {
        return !live;
    }

    public long getFrom()
    {
        return from;
    }

    public long getTo()
    {
        return live ? Math.max(to, MarketCalendar.now()) : to;
    }

    public long getSpan()
    {
        return span;
    }

    public long getCenter()
    {
        return from + (getTo() - from) / 2;
    }

    /** The time the range stands for: now when live, else its start. */
    public long getTime()
    {
        return live ? MarketCalendar.now() : from;
    }

    public long getCursor()
    {
        return cursor;
    }

    public TimeSalesRange getRange()
    {
        return new TimeSalesRange(from, getTo());
    }

    public SessionResult getSession()
    {
        return session;
    }

    public void setSession(SessionResult session)
    {
        this.session = session;
    }

    public void setStart(long start)
    {
        from = start;
        live = false;
        if (to <= from)
            to = from + span;
    }

    public void setEnd(long end)
    {
        to = end;
        live = false;
        if (to > from)
            span = to - from;
    }

    public boolean isFrozen()
    {
        return frozen;
    }

    /** A frozen range stays where it is until the user moves it. */
    public void setFrozen(boolean frozen)
    {
        this.frozen = frozen;
    }

    /** Back to live over the default span, for another contract: the next onNow loads it. */
    public void reset()
    {
        span = DEFAULT_SPAN;
        live = true;
        reloading = true;
        frozen = false;
        long now = MarketCalendar.now();
        to = now;
        from = now - span;
    }

    public void onNow()
    {
        boolean wasLive = live && !reloading;
        live = true;
        reloading = false;
        long now = MarketCalendar.now();
        to = now;
        if (!wasLive || from > now || now - from > 24L * 3600000L)
            from = now - span;
        changed(!wasLive || !window.isFeedActive());
    }

    public void onPrevBar()
    {
        long start = (live ? MarketCalendar.now() - span : from) - span;
        live = false;
        from = start;
        to = start + span;
        changed(true);
    }

    public void onNextBar()
    {
        long start = (live ? MarketCalendar.now() - span : from) + span;
        if (start + span >= MarketCalendar.now())
        {
            onNow();
            return;
        }
        live = false;
        from = start;
        to = start + span;
        changed(true);
    }

    /** The range around the time. */
    public void setFrame(long time)
    {
        if (frozen)
            return;
        long start = time - span / 2;
        if (start + span >= MarketCalendar.now())
        {
            onNow();
            return;
        }
        live = false;
        from = start;
        to = start + span;
        changed(true);
    }

    /** Moves to the time; a time outside the range moves the range there. */
    public void setCursor(long time)
    {
        cursor = time;
        if (time < from || time > getTo())
            setFrame(time);
    }

    /** The chart asked for its range again. */
    public void onChartRequest()
    {
        changed(true);
    }

    /** The window's data follow the range again. */
    public void update()
    {
        if (live)
            to = MarketCalendar.now();
        changed(!window.isFeedActive());
    }

    public void refresh()
    {
        window.updateInfoBar();
    }

    public void saveSettings()
    {
        lastSpan = span;
    }

    public void destroy()
    {
        destroyed = true;
    }

    private void changed(boolean restart)
    {
        if (destroyed || window.isDisposed())
            return;
        if (restart)
            window.restart();
        else
            window.updateInfoBar();
    }
}
