package com.ib.chart.timesales;

/**
 * The range a feed loads, from and to, and the part of it the window shows (left to right);
 * a live range grows with the new ticks.
 */
public class FeedRange
{
    private final long from;
    private final long to;
    private final boolean live;
    private long left;
    private long right;

    public FeedRange(long from, long to, boolean live)
    {
        this.from = from;
        this.to = to;
        this.live = live;
        this.left = from;
        this.right = to;
    }

    public long getFrom()
    {
        return from;
    }

    public long getTo()
    {
        return to;
    }

    public boolean isLive()
    {
        return live;
    }

    public long getLeft()
    {
        return left;
    }

    public void setLeft(long left)
    {
        this.left = left;
    }

    public long getRight()
    {
        return right;
    }

    public void setRight(long right)
    {
        this.right = right;
    }

    public TimeSalesRange toRange()
    {
        return new TimeSalesRange(from, to);
    }
}
