/*
 * Holds the latest real-time trade that CloseTracker passes in: price, size, time stamp and
 * whether it was a closing trade. Each update overwrites all of these, so validity reflects only
 * the most recent trade, and a later non-closing trade clears it. The trading date is derived from
 * the time of a closing trade, and CloseTracker.updateTmClose reads it to match a delivered close.
 */
package jclient.closeprice;

import java.util.Date;

import jutils.MarketCalendar;
import jutils.NumberParser;

import obtator.jutils.DebugFlags;

public class PriceSnapshot
{
    private double lastPrice;
    private int size;
    private boolean valid;
    private long timeStamp;
    /**
     * Stays 0 until the first closing trade is seen, and is not reset afterwards.
     */
    private int tradingDate;

    public PriceSnapshot() {
    }

    public double getLastPrice() {
        return lastPrice;
    }

    public int getSize() {
        return size;
    }

    public boolean isValid() {
        return valid;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public int getTradingDate() {
        return tradingDate;
    }

    public void update(double last, int size, boolean isClose, long time) {
        int thisBatchDepth = CloseTracker.batchDepth;
        lastPrice = last;
        this.size = size;
        valid = isClose;
        timeStamp = time;
        int thisTradingDate = isClose ? 1 : 0;
        dateBlock:
        {
            if (thisBatchDepth == 0) {
                if (thisTradingDate == 0) {
                    break dateBlock;
                }
                thisTradingDate = tradingDate;
            }
            // the trading date is taken from the first valid close only
            if (thisTradingDate == 0) {
                // MarketCalendar receives the time multiplied by 1000, and its formatted text is
                // parsed to an int that becomes the trading date.
                tradingDate = NumberParser.toInt(new MarketCalendar(time * 1000L).format());
            }
        }
        if (DebugFlags.active) {
            thisBatchDepth++;
            CloseTracker.batchDepth = thisBatchDepth;
        }
    }

    @Override
    public String toString() {
        int thisBatchDepth = CloseTracker.batchDepth;
        StringBuilder thisStringBuilder = new StringBuilder();
        thisStringBuilder.append("last ");
        thisStringBuilder.append(lastPrice);
        thisStringBuilder.append(" size ");
        thisStringBuilder.append(size);
        thisStringBuilder.append(" valid ");
        thisStringBuilder.append(valid);
        thisStringBuilder.append(" timeStamp ");
        thisStringBuilder.append(new Date(timeStamp));
        String thisString = thisStringBuilder.toString();
        if (thisBatchDepth != 0) {
            DebugFlags.active = !DebugFlags.active;
        }
        return thisString;
    }
}
