/*
 * Implements TickSink by writing what it receives to a MessageLog: single ticks, tick lists,
 * volume and price updates, lot size and trading-schedule events. When finishUpdates arrives it
 * logs the label and total and calls onOK on the selector dialog. Trade, row, range, limit, clear,
 * gap, open and close calls are ignored. getTable returns null, isReady returns true, and
 * getStartTime logs an error and returns 0.
 */
package com.ib.chart;

import feature.selector.menu.SelectorDialog;

import solleza.xml.Close;
import solleza.xml.Event;
import solleza.xml.Gap;
import solleza.xml.Open;
import solleza.xml.Tick;

import java.util.List;

import jtable.basic.RowTable;

import jutils.MarketCalendar;

import obtator.jutils.ErrorLog;
import obtator.jutils.MessageLog;

import com.ib.chart.timesales.TickSink;
import com.ib.chart.timesales.FieldHandler;
import com.ib.chart.timesales.TradeRecord;

class EventDescriber implements TickSink {

    /**
     * label and total appear only in the message written by finishUpdates.
     */
    private final String label;
    private final int total;
    private final MessageLog logger;
    /**
     * Receives onOK when loading finishes.
     */
    private final SelectorDialog menuDialog;

    public EventDescriber(String label, int total, MessageLog logger, SelectorDialog menuDialog) {
        this.label = label;
        this.total = total;
        this.logger = logger;
        this.menuDialog = menuDialog;
    }

    @Override
    public void addLast(Tick last, long endDate) {
        logger.log("Last:" + last);
    }

    /**
     * Logs the list size once, then passes each element to addLast, so a list of three ticks
     * writes one summary line and three "Last:" lines.
     */
    @Override
    public void addLastList(List datalist, long endDate) {
        logger.log("Last list:" + datalist.size());
        // The raw List is cast element by element, so a non-Tick element throws
        // ClassCastException during iteration.
        for (Tick last : (List<Tick>) datalist) {
            addLast(last, endDate);
            if (ChartWindow.state != 0) {
                break;
            }
        }
    }

    @Override
    public void addMidPoint(Tick last, long endDate) {
        logger.log("Midpoint:" + last);
    }

    @Override
    public void addMidPointList(List datalist, long endDate) {
        logger.log("Midpoint list:" + datalist.size());
        // Same pattern as the last-price list: a size line, then one addMidPoint call per element.
        for (Tick mp : (List<Tick>) datalist) {
            addMidPoint(mp, endDate);
            if (ChartWindow.state != 0) {
                break;
            }
        }
    }

    @Override
    public void addBid(Tick lastQuote, long endDate) {
        logger.log("Bid:" + lastQuote);
    }

    @Override
    public void addBidList(List datalist, long endDate) {
        logger.log("Bid list:" + datalist.size());
        // One addBid call per element, after a single size line.
        for (Tick bid : (List<Tick>) datalist) {
            addBid(bid, endDate);
            if (ChartWindow.state != 0) {
                break;
            }
        }
    }

    @Override
    public void addAsk(Tick lastQuote, long endDate) {
        logger.log("Ask:" + lastQuote);
    }

    @Override
    public void addAskList(List datalist, long endDate) {
        logger.log("Ask list:" + datalist.size());
        // One addAsk call per element, after a single size line.
        for (Tick ask : (List<Tick>) datalist) {
            addAsk(ask, endDate);
            if (ChartWindow.state != 0) {
                break;
            }
        }
    }

    @Override
    public void updateRange(long endDate, long totalVolume) {
        // endDate is converted to a display string through MarketCalendar before logging.
        logger.log("preHistoryVolume:" + totalVolume + " for " + new MarketCalendar(endDate).toDisplayString());
    }

    @Override
    public void updatePrice(long endDate, double totalPrice) {
        logger.log("preHistoryVWAP:" + totalPrice + " for " + new MarketCalendar(endDate).toDisplayString());
    }

    @Override
    public void finishUpdates() {
        logger.log("Loading DONE:" + label + "/" + total);
        // Completion of loading is signalled to the selector dialog through onOK.
        menuDialog.onOK();
    }

    @Override
    public void setMode(int lotSize) {
        logger.log("Lot Size:" + lotSize);
    }

    @Override
    public void addTrade(TradeRecord trade, long session) {
    }

    @Override
    public void setRange(long startDate, long endDate) {
    }

    @Override
    public void updateRow(long tick, Object value, FieldHandler tag, long session) {
    }

    @Override
    public void clear() {
    }

    @Override
    public void setLimit(long limit) {
    }

    @Override
    public long getStartTime() {
        // Reports a call to this method as an error and returns 0 as the start time.
        ErrorLog.error("not used");
        return 0;
    }

    @Override
    public RowTable getTable() {
        // No table backs this sink, so callers receive null.
        return null;
    }

    @Override
    public void addEvents(List list, String derivedStartTradingTime, String regularStartTradingTime) {
        // Writes one line with the schedule size and both time strings, then one "Event:" line per
        // event.
        logger.log("Trading schedule list:" + list.size() + " derivedStart:" + derivedStartTradingTime + " derivedEnd:" + regularStartTradingTime);
        for (Event event : (List<Event>) list) {
            logger.log("Event:" + event);
            if (ChartWindow.state != 0) {
                break;
            }
        }
    }

    @Override
    public void addGap(Gap gap) {
    }

    @Override
    public void addOpen(Open open) {
    }

    @Override
    public void addClose(Close close) {
    }

    @Override
    public boolean isReady() {
        // The sink is always ready to accept data.
        return true;
    }
}
