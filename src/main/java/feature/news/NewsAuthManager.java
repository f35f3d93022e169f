/*
 * Keeps the news auth status and makes callers wait for it. submit answers a callback at once from
 * a usable status, queues it until the next auth reply, or answers UNAVAILABLE when the server is
 * disconnected. Auth checks go out on a single request thread and are timed by lastUpdateTime.
 * processMessage stores the new status and notifies the queued callbacks on a single reply thread.
 * AuthConnectionListener resets the status on disconnect and rechecks on reconnect.
 */
package feature.news;

import feature.mt.shared.AuthValidity;
import feature.mt.shared.NewsAuthInfo;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import jclient.ClientApplication;

import jconnection.Connection;
import jconnection.ConnectionListener;

import jfix.ShowColumnsTransition;
import jfix.UiColors;

import jutils.PriorityThreadFactory;

import obtator.jfix.OutgoingMessage;
import obtator.jutils.DebugFlags;

public class NewsAuthManager {

    private final Executor authRequestExecutor;
    private final Executor authReplyExecutor;

    /**
     * One hour; if the last check is older than this, an incoming request sends a new one at once.
     */
    private static final long ONE_HOUR_MS = 60 * 60 * 1000;

    private final ConnectionListener connectionListener;

    /**
     * NONE until the first auth reply, and again after a disconnect or reset.
     */
    private NewsAuthInfo status = NewsAuthInfo.NONE;

    /**
     * Callbacks waiting for the next auth reply. The list is guarded by its own lock because
     * processMessage is not synchronized on the manager.
     */
    private final ArrayList pendingRequests = new ArrayList();
    private AuthValidity authChecker;

    private long lastUpdateTime;

    private final Connection getConnection() {
        return ClientApplication.getInstance().connection;
    }

    public NewsAuthManager() {
        // Each executor has one thread, so auth checks run one at a time in submission order, and
        // replies do the same.
        this.authRequestExecutor = Executors.newFixedThreadPool(1, new PriorityThreadFactory("News Auth Request"));

        this.authReplyExecutor =
        Executors.newFixedThreadPool(1, new PriorityThreadFactory("News Auth Reply"));
        this.authChecker = new AuthValidity(NewsAuthInfo.NONE);
        this.lastUpdateTime = 0;

        this.connectionListener = new AuthConnectionListener(this);
        // Registers with the connection service and the application, so construction needs a
        // ClientApplication instance.
        ClientApplication.getInstance().getConnectionService().addListener(connectionListener);
        ClientApplication.getInstance().setNewsAuthManager(this);
    }

    public void processMessage(UiColors msg) {
        status = new NewsAuthInfo(msg.getValue(58), msg.getValue(6384));

        // authChecker is rebuilt from the new status before any waiting callback is told.
        authChecker = new AuthValidity(status);

        // Dispatch the response
        AuthCallback[] callbacks;
        // The list is copied and cleared under its lock, so callbacks run outside it and none is
        // notified twice for one reply.
        synchronized (pendingRequests) {
            callbacks = (AuthCallback[])
                pendingRequests.toArray(new AuthCallback[0]);
            pendingRequests.clear();
        }

        int rt = 0;
        for (; rt < callbacks.length; rt++) {
            AuthCallback callback = callbacks[rt];

            // Each AuthNotifyTask reads the status when it runs on the reply thread.
            authReplyExecutor.execute(new AuthNotifyTask(this, callback));
            if (NewsSupplierBase.debugFlag) break;
        }
        if (DebugFlags.state)
            NewsSupplierBase.debugFlag = !NewsSupplierBase.debugFlag;
    }

    /**
     * Synchronized, so the check-then-queue steps of handleRequest for two callers do not
     * interleave.
     */
    public synchronized void submit(AuthCallback callback) {
        if (ClientApplication.getInstance().getSession().getServer().isConnected()) {
            // Outside debug, a connected server means handleRequest decides; otherwise the
            // callback gets UNAVAILABLE on the reply thread.
            handleRequest(callback);
            if (!NewsSupplierBase.debugFlag) return;
        }
        // Connection is closed, so explicitly return a negative reply
        authReplyExecutor.execute(new AuthFailureTask(this, callback));
    }

    private void handleRequest(AuthCallback callback) {
        // A status that is set and either unexpired or in its grace period is answered at once on
        // the caller's thread, without queueing.
        if (!NewsSupplierBase.debugFlag &&
                needsAuth(status, authChecker)) {
            callback.onStatus(status);
            return;
        }

        synchronized (pendingRequests) {
            pendingRequests.add(callback);
        }

        // For example, a lastUpdateTime of 0 (never checked, or after reset) makes lastCheck far
        // above one hour, so a check is sent immediately.
        long now = System.currentTimeMillis();
        long lastCheck = now - lastUpdateTime;

        if (!NewsSupplierBase.debugFlag &&
            lastCheck > ONE_HOUR_MS) {
            refreshTimestamp();
            return;
        }
        // Outside debug, this repeats the usable-status test from the start. Since that test
        // failed there, a check is normally sent here as well, skipped only if a reply made the
        // status usable in between.
        boolean headerInstance = NewsSupplierBase.debugFlag ?
            lastCheck != ONE_HOUR_MS : needsAuth(status, authChecker);
        if (headerInstance) return;

        refreshTimestamp();
    }

    private void refreshTimestamp() {
        // TimestampUpdateTask sends the auth request and records the time only when the send is
        // accepted.
        authRequestExecutor.execute(new TimestampUpdateTask(this));
    }

    private boolean isAuthenticated() {
        // Returns what Connection.send reports for the outgoing message, not the auth outcome
        // itself.
        return sendRequest(new ShowColumnsTransition());
    }

    private boolean needsAuth(NewsAuthInfo status, AuthValidity authChecker) {
        // True means the status can be used as is. Debug mode tests set-and-expired instead.
        if (NewsSupplierBase.debugFlag) return status != NewsAuthInfo.NONE && authChecker.isExpired();
        return
            status != NewsAuthInfo.NONE &&
            (!authChecker.isExpired() ||
            authChecker.isInGracePeriod());
    }

    private boolean sendRequest(OutgoingMessage authRequest) {
        return getConnection().send(authRequest);
    }

    private void onReconnected() {
        // After a reconnect, a check is sent only if callbacks are still waiting; the size is read
        // without the list's lock.
        if (NewsSupplierBase.debugFlag || pendingRequests.size() > 0) {
            refreshTimestamp();
        }
    }

    public void reset() {
        // Clears status and time so the next request sends a check at once. Queued callbacks and
        // authChecker are kept.
        status = NewsAuthInfo.NONE;
        lastUpdateTime = 0;
    }

    /**
     * Static accessors let the listener and tasks in this package reach private state. setStatus
     * does not rebuild authChecker.
     */
    static NewsAuthInfo setStatus(NewsAuthManager manager, NewsAuthInfo status) {
        manager.status = status;
        return status;
    }

    static void notifyReconnected(NewsAuthManager manager) {
        manager.onReconnected();
    }

    static NewsAuthInfo getStatus(NewsAuthManager manager) {
        return manager.status;
    }

    static boolean checkAuthenticated(NewsAuthManager manager) {
        return manager.isAuthenticated();
    }

    static long setLastUpdateTime(NewsAuthManager manager, long time) {
        manager.lastUpdateTime = time;
        return time;
    }
}
