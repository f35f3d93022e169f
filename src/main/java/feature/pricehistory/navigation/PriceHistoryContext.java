/*
 * Routes incoming bars, ticks and gaps for one session into the shared PriceHistoryStore buffer.
 * It chooses the handling by which store index currently equals this context's sessionId. With the
 * flag clear, a session matching the first index loads history, one matching the last index
 * receives live now-ticks, and one matching the current index receives export ticks. Data for any
 * other session is dropped. For the history session, flush() trims the buffer, recomputes the
 * first and last indices from the navigation direction, then notifies the store. Buffer changes
 * that take a lock synchronize on the store's buffer list.
 */
package feature.pricehistory.navigation;

import feature.pricehistory.PriceHistoryEntry;

import solleza.xml.Bar;
import solleza.xml.Gap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import veldaren.plaf.buttons.NavigationDirection;

import jutils.Logger;

import obtator.jutils.DebugFlags;
import obtator.jutils.ErrorLog;

final class PriceHistoryContext {
    /**
     * The session this context serves, compared against the store's first, last and current index
     * to pick a path.
     */
    private final int sessionId;
    /**
     * Width of the index window adjustIndices sets, also compared with the store's buffer size
     * after trimming.
     */
    private final int bufferSize;
    private final PriceHistoryStore controller;

    private int getFirstIndex() {
        return controller.getFirstIndex();
    }

    private int getLastIndex() {
        return controller.getLastIndex();
    }

    private int getCurrentIndex() {
        return controller.getCurrentIndex();
    }

    public PriceHistoryContext(int sessionId, int bufferSize, PriceHistoryStore controller) {
        this.sessionId = sessionId;
        this.bufferSize = bufferSize;
        this.controller = controller;
    }

    /**
     * Gaps are kept only for the session whose id matches the first index, that is, the history
     * load.
     */
    public void onGap(Gap gap) {
        if (PriceHistoryNavigator.controlFlag || this.getFirstIndex() == sessionId) {
            controller.addGap(gap);
        }
    }

    /**
     * A single bar goes to the history path as a one-element list, to the live path as a bar, or
     * to the export path as a one-element list, depending on which index matches.
     */
    public void onNowTick(Bar bar) {
        boolean flag = PriceHistoryNavigator.controlFlag;
        int index = this.getFirstIndex();
        if (!flag) {
            if (index == sessionId) {
                List<Bar> list = new ArrayList<>();
                list.add(bar);
                this.logHistoricalTicks(list);
                return;
            }

            index = this.getLastIndex();
            if (index == sessionId) {
                this.logNowTick(bar);
                return;
            }

            index = this.getCurrentIndex();
        }

        if (index == sessionId) {
            List<Bar> list = new ArrayList<>();
            list.add(bar);
            this.logExportTicks(list);
        }
    }

    /**
     * Same dispatch as onNowTick, but the live path keeps only the last bar of the batch.
     */
    public void onTicks(Collection<? extends Bar> bars) {
        boolean flag = PriceHistoryNavigator.controlFlag;
        int index = this.getFirstIndex();
        if (!flag) {
            if (index == sessionId) {
                this.logHistoricalTicks(bars);
                return;
            }

            index = this.getLastIndex();
            if (index == sessionId) {
                this.logNowTicks(bars);
                return;
            }

            index = this.getCurrentIndex();
        }

        if (index != sessionId)
            return;

        this.logExportTicks(bars);
    }

    public void onBar(Bar bar) {
        this.onNowTick(bar);
    }

    public void onTicksAdded(Collection<Bar> bars) {
        this.onTicks(bars);
    }

    public void flush() {
        boolean flag = PriceHistoryNavigator.controlFlag;
        int index = this.getFirstIndex();
        if (!flag) {
            if (index == sessionId) {
                Runnable task;
                // The size and the trace are read under the buffer lock; the trim task runs after
                // the lock is released, and trimBuffer then takes the lock again itself.
                synchronized (controller.getBuffer()) {
                    int listSize = controller.getBuffer().size();

                    // The trace lists the result count and requested time, then the first and last
                    // entry times when the buffer is non-empty, and finally the gap.
                    if (DebugFlags.isEnabled()) {
                        StringBuilder sb = new StringBuilder("PriceHistory resultCount = " + listSize);
                        sb.append("\nrequested tick = " + controller.getDateFormat().format(controller.getRequestedTick()));
                        if (listSize > 0) {
                            sb.append("\nfirst tick = " + controller.getDateFormat()
                                    .format(((PriceHistoryEntry) controller.getBuffer().get(0)).getTime()));
                            sb.append("\nlast tick = " + controller.getDateFormat().format(
                                    ((PriceHistoryEntry) controller.getBuffer().get(controller.getBuffer().size() - 1)).getTime()));
                        }

                        sb.append("\ngap = " + controller.getGap());

                        Logger.trace(sb.toString());
                    }

                    task = new BufferFlushTask(this);
                }

                task.run();
                return;
            }

            // For the live session nothing is trimmed; the store is only told that it changed.
            index = this.getLastIndex();
            if (index == sessionId) {
                controller.notifyChanged();
                return;
            }

            index = this.getCurrentIndex();
        }

        if (index != sessionId)
            return;

        // An export session fires the store's listener instead of notifying the store.
        controller.getListener().fire();
    }

    /**
     * Drops the entries that PriceHistoryStore.isExpired flags, removing them through the iterator
     * while walking the list; its only caller, trimBuffer, holds the buffer lock.
     */
    private void removeExpiredTicks() {
        for (Iterator iterator = controller.getBuffer().iterator(); iterator.hasNext();) {
            PriceHistoryEntry entry = (PriceHistoryEntry) iterator.next();
            if (PriceHistoryStore.isExpired(entry)) {
                iterator.remove();
            }

            if (PriceHistoryNavigator.controlFlag)
                return;
        }
    }

    /**
     * Runs from BufferFlushTask after a history flush. In backward navigation, a pending gap
     * together with fewer entries than bufferSize ends the store's refreshing state before expired
     * entries are removed. In both directions, expired entries are then dropped and the index
     * window is recomputed under the lock. If the store's buffer size then differs from
     * bufferSize, the store resets its buffer; otherwise it is notified of the change.
     */
    private void trimBuffer() {
        boolean flag = PriceHistoryNavigator.controlFlag;
        synchronized (controller.getBuffer()) {
            if (!flag) {
                if (controller.getDirection() == NavigationDirection.BACKWARD) {
                    var bufferSize = controller.getBuffer().size();
                    if (controller.getGap() != null && bufferSize < this.bufferSize) {
                        controller.setRefreshing(false);
                    }

                    this.removeExpiredTicks();
                } else {
                    this.removeExpiredTicks();
                }
            }

            this.adjustIndices();
        }

        if (!flag && controller.getBufferSize() != this.bufferSize) {
            controller.resetBuffer();
            return;
        }

        controller.notifyChanged();
    }

    /**
     * Forward navigation shows the oldest entries: first index 0, last index min(size-1,
     * bufferSize-1). Backward navigation shows the newest entries: first index max(0,
     * size-bufferSize), last index size-1. Example with 250 entries and bufferSize 100: forward
     * gives 0..99 and backward gives 150..249. An empty buffer gives a last index of -1 either
     * way. Any other direction is logged as an error.
     */
    private void adjustIndices() {
        boolean flag = PriceHistoryNavigator.controlFlag;
        NavigationDirection direction = this.controller.getDirection();
        NavigationDirection expected = NavigationDirection.FORWARD;
        if (!flag) {
            if (direction == expected) {
                this.controller.setFirstIndex(0);
                this.controller.setLastIndex(Math.min(this.controller.getBuffer().size() - 1, this.bufferSize - 1));
                return;
            }

            direction = this.controller.getDirection();
            expected = NavigationDirection.BACKWARD;
        }

        if (direction == expected) {
            this.controller.setFirstIndex(Math.max(0, this.controller.getBuffer().size() - this.bufferSize));
            this.controller.setLastIndex(this.controller.getBuffer().size() - 1);
            if (!flag)
                return;
        }

        ErrorLog.error("Unexpected direction:" + this.controller.getDirection());
    }

    /**
     * Appends the whole batch through the buffer writer under the buffer lock, then logs its size
     * and its first and last times.
     */
    private void logHistoricalTicks(Collection<? extends Bar> ticks) {
        boolean set = PriceHistoryNavigator.controlFlag;
        synchronized (this.controller.getBuffer()) {
            controller.getBufferWriter().addTicks(ticks);
        }

        // count starts as 1 for a List and 0 otherwise, then becomes the size, so non-List and
        // empty batches skip the log, since only a List allows indexing both ends.
        int count = ticks instanceof List ? 1 : 0;
        if (!set) {
            if (count == 0)
                return;
            count = ticks.size();
        }

        if (count <= 0)
            return;

        List list = (List) ticks;
        Bar entry = (Bar) list.get(0);
        Bar tick = (Bar) list.get(list.size() - 1);
        Logger.info("addHistoricalTicks: sessionId=%s numTicks=%s firstTickTime=%s lastTickTime=%s",
                sessionId, ticks.size(), entry.getTime(), tick.getTime());
    }

    /**
     * Logs one live bar and adds it through the buffer writer's addBar.
     */
    private void logNowTick(Bar tick) {
        Logger.info("addNowTick: sessionId=%s tickTime=%s", sessionId, tick.getTime());
        controller.getBufferWriter().addBar(tick);
    }

    /**
     * Export ticks are appended with appendTicks only when the batch is a non-empty List; any
     * other collection is ignored entirely, not just left unlogged.
     */
    private void logExportTicks(Collection<? extends Bar> ticks) {
        boolean set = PriceHistoryNavigator.controlFlag;
        int count = ticks instanceof List ? 1 : 0;
        if (!set) {
            if (count == 0)
                return;
            count = ticks.size();
        }

        if (count <= 0)
            return;

        List list = (List) ticks;
        Bar firstBar = (Bar) list.get(0);
        Bar lastBar = (Bar) list.get(list.size() - 1);
        controller.getBufferWriter().appendTicks(ticks);
        Logger.info("addExportTicks: sessionId=%s numTicks=%s firstTickTime=%s lastTickTime=%s", sessionId,
                ticks.size(), firstBar.getTime(), lastBar.getTime());
    }

    /**
     * Only the batch's last bar is added, so a run of live ticks updates the buffer with the
     * newest one; empty or non-List batches add nothing.
     */
    private void logNowTicks(Collection<? extends Bar> bars) {
        boolean set = PriceHistoryNavigator.controlFlag;
        int count = bars instanceof List ? 1 : 0;
        if (!set) {
            if (count == 0)
                return;
            count = bars.size();
        }

        if (count <= 0)
            return;

        List lista = (List) bars;
        Bar lastBar = (Bar) lista.get(lista.size() - 1);
        controller.getBufferWriter().addBar(lastBar);
        Logger.info("addNowTicks: sessionId=%s numTicks=%s lastTickTime=%s", sessionId, lista.size(),
                lastBar.getTime());
    }

    /**
     * Static entry point that lets BufferFlushTask reach the private trimBuffer.
     */
    static void trimFromTask(PriceHistoryContext ctx) {
        ctx.trimBuffer();
    }

}
