/*
 * Tracks a security's close from two sources: real-time trades fed to updateRt into a
 * PriceSnapshot, and a separately delivered close with its date passed to updateTmClose. getClose
 * prefers the delivered close, then the snapshot's last price once a closing trade has made it
 * valid, and otherwise returns the Double.MAX_VALUE sentinel. Registered CloseListeners receive
 * getClose after a closing trade and when a delivered close matches the snapshot's trading date;
 * addListener also sends the current close at once. batchDepth is static and shared by every
 * tracker, CloseLabels and PriceSnapshot, which all test it.
 */
package jclient.closeprice;

import jutils.ListenerSet;
import jutils.Logger;

import obtator.jutils.ExpiryFormat;

public class CloseTracker {
    private final PriceSnapshot rtSnapshot;
    /**
     * Double.MAX_VALUE marks tmClose and rtClose as unset. rtClose is read only through getRtClose
     * and hasRtClose, never by getClose.
     */
    private double tmClose;
    private double rtClose;
    private final ListenerSet listeners;
    public static int batchDepth;

    public CloseTracker() {
        rtSnapshot = new PriceSnapshot();
        tmClose = Double.MAX_VALUE;
        rtClose = Double.MAX_VALUE;
        listeners = new ListenerSet();
    }

    public double getRtClose() {
        return rtClose;
    }

    public boolean hasAnyClose() {
        return tmClose != Double.MAX_VALUE || rtSnapshot.isValid();
    }

    public boolean hasRtClose() {
        return rtClose != Double.MAX_VALUE;
    }

    /**
     * Every trade overwrites the snapshot, but listeners hear only of closing trades.
     */
    public void updateRt(double last, int size, boolean isClose, long time) {
        if (batchDepth == 0) {
            rtSnapshot.update(last, size, isClose, time);
            if (!isClose) {
                return;
            }
        }
        notifyListeners();
    }

    /**
     * At depth 0, the date decides where the close goes. If a close is already known and the date
     * equals the snapshot's trading date, tmClose is set and listeners are notified. A date before
     * today goes to rtClose and today's date to tmClose, both without notice, and a later date is
     * only logged. Example: with no close yet and a date before ExpiryFormat.currentDate, the
     * value lands in rtClose.
     */
    public void updateTmClose(double close, int date) {
        int tag = batchDepth;
        int tmDate = hasAnyClose() ? 1 : 0;
        int extracted;
        if (tag == 0) {
            if (tmDate != 0) {
                tmDate = date;
                extracted = rtSnapshot.getTradingDate();
                if (tag == 0) {
                    if (tmDate == extracted) {
                        Logger.info("tm close " + close + " replaces rt close " + rtSnapshot.getLastPrice());
                        tmClose = close;
                        notifyListeners();
                        if (tag == 0) {
                            return;
                        }
                    }
                    tmDate = date;
                    extracted = ExpiryFormat.currentDate();
                }
            } else {
                tmDate = date;
                extracted = ExpiryFormat.currentDate();
            }
        } else {
            extracted = ExpiryFormat.currentDate();
        }
        if (tag == 0) {
            if (tmDate < extracted) {
                rtClose = close;
                if (tag == 0) {
                    return;
                }
            }
            tmDate = date;
            extracted = ExpiryFormat.currentDate();
        }
        if (tmDate == extracted) {
            tmClose = close;
            if (tag == 0) {
                return;
            }
        }
        Logger.warn("invalid tmClose update comming " + close + "/" + date);
    }

    public double getClose() {
        if (tmClose != Double.MAX_VALUE) {
            return tmClose;
        }
        if (hasAnyClose()) {
            return rtSnapshot.getLastPrice();
        }
        return Double.MAX_VALUE;
    }

    private void notifyListeners() {
        for (CloseListener listener : (Iterable<CloseListener>) listeners) {
            listener.onClose(getClose());
            if (batchDepth != 0) {
                break;
            }
        }
    }

    /**
     * Returns true only when a close was available and was delivered to the new listener.
     */
    public boolean addListener(CloseListener listener) {
        listeners.add(listener);
        boolean hasClose = hasAnyClose();
        if (batchDepth == 0) {
            if (hasClose) {
                listener.onClose(getClose());
                return true;
            }
            hasClose = false;
        }
        return hasClose;
    }

    public void removeListener(CloseListener listener) {
        listeners.remove(listener);
    }
}
