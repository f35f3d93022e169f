/*
 * Gathers a DLV value per contract, keyed by conid, and hands the result to a DlvCallback once
 * every value is in or the timer fires. start() keeps values the contracts already carry, listens
 * to the portfolio model, sends a ConidRequest per remaining conid and starts the timer;
 * PortfolioChangeListener then moves each arriving value from pendingConids to receivedValues.
 * finish() detaches the listener, cancels the timer and reports a copy of the map, guarded by the
 * completed flag.
 */
package portfolio.model;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.event.ChangeListener;

import jclient.ErrorCodes;
import jclient.ClientApplication;

import jfix.ConidRequest;

import jutils.Logger;

import obtator.jutils.thread.DelayedTask;

public class DlvRequestor {
    /**
     * Conid to DLV value for each contract answered so far; finish passes a copy, so later writes
     * do not reach the callback.
     */
    private HashMap receivedValues;
    private final DlvCallback callback;
    private final ChangeListener portfolioListener;
    private final DelayedTask timer;
    private final AtomicBoolean completed;
    private final int timeoutMs;
    /**
     * Contracts still waiting; a copy of the constructor's collection, so removals never touch the
     * caller's collection.
     */
    private Set pendingConids;
    
    private static ClientApplication getClient() {
        return ClientApplication.getInstance();
    }
    
    DlvRequestor(final Collection c, final int timeoutMs, final DlvCallback callback) {
        this.receivedValues = new HashMap();
        this.portfolioListener = new PortfolioChangeListener(this);
        this.completed = new AtomicBoolean(false);
        this.pendingConids = new HashSet(c);
        this.timeoutMs = timeoutMs;
        this.callback = callback;
        // Created here but started only at the end of start(), after all requests are sent.
        this.timer = DelayedTask.create(this.timeoutMs, new TimeoutTask(this));
    }
    
    void start() {
        final boolean flag = PortfolioView.flag;
        // Subscribe before reading current values and sending requests, so an update arriving in
        // between still reaches the listener.
        getClient().getAccountManager().getPortfolioModel().addPortfolioListener(this.portfolioListener);
        final Iterator iterator = this.pendingConids.iterator();
        while (iterator.hasNext()) {
            final ErrorCodes ec = (ErrorCodes)iterator.next();
            final double dlv = ec.getDlv();
            if (!flag) {
                // Double.MAX_VALUE means the value has not arrived yet
                if (dlv != Double.MAX_VALUE) {
                    iterator.remove();
                    this.receivedValues.put(ec.getConid(), dlv);
                }
            }
            else {
                this.receivedValues.put(ec.getConid(), dlv);
                break;
            }
        }
        if (!flag && this.pendingConids.size() == 0) {
            this.finish();
        }
        // the answers come on the connection's thread and take their conids out of the pending set
        for (final ErrorCodes ec : (Set<ErrorCodes>)new HashSet(this.pendingConids)) {
            this.requestConid(ec.getConid());
            if (flag) {
                return;
            }
        }
        this.timer.start();
    }
    
    private void requestConid(final int conid) {
        getClient().send(ConidRequest.create(conid));
    }
    
    private void finish() {
        // Cleanup comes before the completed check, so every call detaches the listener and
        // cancels the timer.
        getClient().getAccountManager().getPortfolioModel().removePortfolioListener(this.portfolioListener);
        this.timer.cancel();
        final DlvRequestor dlvRequestor = this;
        // getAndSet returns the old value: the first call sees false and reports, while a later
        // one, such as a timeout after the listener finished, sees true and returns.
        if (!PortfolioView.flag && dlvRequestor.completed.getAndSet(true)) {
            return;
        }
        this.callback.onResult(new HashMap<Object, Object>(this.receivedValues));
    }
    
    /**
     * Logs which conids arrived and which are missing, then reports the partial map through
     * finish.
     */
    private void onTimeout() {
        final boolean flag = PortfolioView.flag;
        final HashSet<Integer> set = new HashSet<Integer>();
        for (final ErrorCodes errorCodes : (Set<ErrorCodes>)this.pendingConids) {
            set.add(errorCodes.getConid());
            if (flag) {
                return;
            }
        }
        Logger.log(new StringBuilder().append("DLV requestor reached timeout: conids received=").append(this.receivedValues.keySet()).append("; conids not received=").append(set).toString());
        this.finish();
    }
    
    /**
     * Linear search of the pending set; null when the conid is not pending, which makes the
     * listener ignore unrequested or already received positions.
     */
    private ErrorCodes findByConid(final int n) {
        final boolean flag = PortfolioView.flag;
        for (final ErrorCodes ec : (Set<ErrorCodes>)this.pendingConids) {
            if (flag || ec.getConid() == n) {
                return ec;
            }
            if (flag) {
                break;
            }
        }
        return null;
    }
    
    /**
     * Static bridges for PortfolioChangeListener and TimeoutTask; getReceived and getPending
     * expose the live collections.
     */
    static ErrorCodes lookupConid(final DlvRequestor dlvRequestor, final int n) {
        return dlvRequestor.findByConid(n);
    }
    
    static HashMap getReceived(final DlvRequestor dlvRequestor) {
        return dlvRequestor.receivedValues;
    }
    
    static Set getPending(final DlvRequestor dlvRequestor) {
        return dlvRequestor.pendingConids;
    }
    
    static void invokeFinish(final DlvRequestor dlvRequestor) {
        dlvRequestor.finish();
    }
    
    static void invokeTimeout(final DlvRequestor dlvRequestor) {
        dlvRequestor.onTimeout();
    }
}
