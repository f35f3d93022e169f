package com.ib.chart.timesales;

import java.awt.EventQueue;

import solleza.xml.Close;
import solleza.xml.Gap;
import solleza.xml.Open;
import solleza.xml.Tick;
import java.util.List;

import jhmds.settings.ArColumnFilter;

import jtable.basic.ColumnStore;
import jtable.basic.IColumn;
import jtable.basic.TableCellModel;

/**
 * The rows of a time and sales table: the ticks of a TimeSalesModel, shown in the columns of a
 * column store. Ticks may arrive on any thread; the table hears of them on the event thread.
 */
public class TimeSalesTableModel extends TableCellModel implements TickSink, jtable.basic.Settings2
{
    private final TimeSalesModel data = new TimeSalesModel();
    private ColumnStore columns;
    private ArColumnFilter filter;
    private TimeSalesRange range;
    private boolean sizeHidden;
    private boolean specialTradesShown;
    private boolean cancelledTradesShown;
    private boolean live = true;
    private boolean changePosted;

    public TimeSalesTableModel(ColumnStore columns)
    {
        super(new jtable.basic.ColumnList());
        this.columns = columns == null ? new ColumnStore() : columns;
        data.setAscending(true);
    }

    public TimeSalesModel getData()
    {
        return data;
    }

    public ColumnStore getColumns()
    {
        return columns;
    }

    public ColumnStore getColumnModel()
    {
        return columns;
    }

    public void setColumns(ColumnStore columns, ArColumnFilter filter)
    {
        this.columns = columns;
        this.filter = filter;
        fireTableStructureChanged();
    }

    /** New columns, and the rows of before are dropped. */
    public void resetColumns(ColumnStore columns, ArColumnFilter filter)
    {
        data.clear();
        setColumns(columns, filter);
    }

    public ArColumnFilter getFilter()
    {
        return filter;
    }

    @Override
    public int getColumnCount()
    {
        return columns.size();
    }

    @Override
    public String getColumnName(int column)
    {
        IColumn c = getColumn(column, -1);
        return c == null ? "" : c.getHeaderText();
    }

    @Override
    public IColumn getColumn(int column, int row)
    {
        return column >= 0 && column < columns.size() ? columns.get(column) : null;
    }

    @Override
    public int getRowCount()
    {
        return data.getRowCount();
    }

    @Override
    public Object getRowAt(int row, int column)
    {
        return row >= 0 && row < data.getRowCount() ? data.getRow(row) : null;
    }

    /** The number of ticks shown. */
    public int getTickCount()
    {
        return data.getRowCount();
    }

    public void setRange(TimeSalesRange range)
    {
        this.range = range;
        if (range != null)
            data.setRange(range.getStartMillis(), range.getEndMillis());
    }

    public TimeSalesRange getRange()
    {
        return range;
    }

    public void setSizeHidden(boolean hidden)
    {
        sizeHidden = hidden;
    }

    public boolean isSizeHidden()
    {
        return sizeHidden;
    }

    public void setSpecialTradesShown(boolean shown)
    {
        specialTradesShown = shown;
    }

    public boolean isSpecialTradesShown()
    {
        return specialTradesShown;
    }

    public void setCancelledTradesShown(boolean shown)
    {
        cancelledTradesShown = shown;
    }

    public boolean isCancelledTradesShown()
    {
        return cancelledTradesShown;
    }

    public void setLive(boolean live)
    {
        this.live = live;
    }

    public boolean isLive()
    {
        return live;
    }

    /** Newest first, or oldest first. */
    public void reverse()
    {
        data.setAscending(!data.getComparator().isAscending());
        fireTableDataChanged();
    }

    public boolean isReversed()
    {
        return !data.getComparator().isAscending();
    }

    /** The display row of the newest tick at or before the time, or -1. */
    public int rowForTime(long time)
    {
        int best = -1;
        long bestTime = Long.MIN_VALUE;
        for (int i = 0; i < data.getRowCount(); i++)
        {
            long t = data.getRow(i).getTime();
            if (t <= time && t >= bestTime)
            {
                best = i;
                bestTime = t;
            }
        }
        return best;
    }

    public int getHighlight(int row)
    {
        return data.getHighlight(row);
    }

    @Override
    public void clear()
    {
        data.clear();
        fireLater();
    }

    @Override
    public void destroy()
    {
        data.clear();
        super.destroy();
    }

    private void fireLater()
    {
        synchronized (this)
        {
            if (changePosted)
                return;
            changePosted = true;
        }
        Runnable fire = new Runnable()
        {
            public void run()
            {
                synchronized (TimeSalesTableModel.this)
                {
                    changePosted = false;
                }
                fireTableDataChanged();
            }
        };
        if (EventQueue.isDispatchThread())
            fire.run();
        else
            EventQueue.invokeLater(fire);
    }

    // TickSink: the ticks go into the data, the table hears of them

    public void addLast(Tick tick, long endTime) { data.addLast(tick, endTime); fireLater(); }
    public void addLastList(List ticks, long endTime) { data.addLastList(ticks, endTime); fireLater(); }
    public void addMidPoint(Tick tick, long endTime) { data.addMidPoint(tick, endTime); fireLater(); }
    public void addMidPointList(List ticks, long endTime) { data.addMidPointList(ticks, endTime); fireLater(); }
    public void addBid(Tick tick, long endTime) { data.addBid(tick, endTime); fireLater(); }
    public void addBidList(List ticks, long endTime) { data.addBidList(ticks, endTime); fireLater(); }
    public void addAsk(Tick tick, long endTime) { data.addAsk(tick, endTime); fireLater(); }
    public void addAskList(List ticks, long endTime) { data.addAskList(ticks, endTime); fireLater(); }
    public void setRange(long start, long end) { data.setRange(start, end); }
    public void updatePrice(long time, double price) { data.updatePrice(time, price); fireLater(); }
    public void addTrade(TradeRecord trade, long endTime) { data.addTrade(trade, endTime); fireLater(); }
    public void updateRow(long key, Object value, FieldHandler handler, long time) { data.updateRow(key, value, handler, time); fireLater(); }
    public void setMode(int mode) { data.setMode(mode); }
    public void setLimit(long limit) { data.setLimit(limit); }
    public long getStartTime() { return data.getStartTime(); }
    public jtable.basic.RowTable getTable() { return data.getTable(); }
    public void addGap(Gap gap) { data.addGap(gap); }
    public void addOpen(Open open) { data.addOpen(open); }
    public void addClose(Close close) { data.addClose(close); }
    public void addEvents(List events, String conId, String token) { data.addEvents(events, conId, token); }
    public void updateRange(long start, long end) { data.updateRange(start, end); }
    public void finishUpdates() { data.finishUpdates(); fireLater(); }
    public boolean isReady() { return data.isReady(); }
}
