package jconnection.service;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jconnection.ConnectionListener;

import jutils.Logger;
import jutils.PriorityThreadFactory;

import obtator.jconnection.DisconnectEvent;

import rallero.HmdsRequestType;
import rallero.paced.PacedRequest;
import rallero.paced.PacedRequestSupplier;

/**
 * Runs service tasks one at a time on its own thread, tells listeners when the server
 * connection drops or comes back, and hands paced requests to the link that carries them.
 */
public class ConnectionService {

    /**
     * Carries paced requests to the server; the answers come back through the supplier's data
     * methods.
     */
    public interface PacedLink {
        boolean send(HmdsRequestType type, String id, PacedRequest request, PacedRequestSupplier replyTo);

        void cancel(HmdsRequestType type, String id);
    }

    private final ExecutorService executor = Executors.newSingleThreadExecutor(new PriorityThreadFactory("Connection Service"));
    private final List<ConnectionListener> listeners = new CopyOnWriteArrayList<ConnectionListener>();
    private volatile boolean connected;
    private volatile PacedLink pacedLink;
    private final talrenex.ExecutionService executionService = new talrenex.ExecutionService();

    public talrenex.ExecutionService getExecutionService() {
        return executionService;
    }

    public void submit(final ServiceTask task) {
        executor.execute(() -> {
            try {
                task.execute();
            } catch (RuntimeException e) {
                Logger.error(e);
            }
        });
    }

    public void addListener(ConnectionListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ConnectionListener listener) {
        listeners.remove(listener);
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public void fireDisconnected(DisconnectEvent e) {
        connected = false;
        for (ConnectionListener l : listeners)
            l.onDisconnected(e);
    }

    public void fireReconnected() {
        connected = true;
        for (ConnectionListener l : listeners)
            l.onReconnected();
    }

    public void setPacedLink(PacedLink link) {
        this.pacedLink = link;
    }

    /**
     * False when no link carries paced requests, or the link could not send.
     */
    public boolean sendPaced(HmdsRequestType type, String id, PacedRequest request, PacedRequestSupplier replyTo) {
        PacedLink link = pacedLink;
        return link != null && link.send(type, id, request, replyTo);
    }

    public void cancelPaced(HmdsRequestType type, String id) {
        PacedLink link = pacedLink;
        if (link != null) link.cancel(type, id);
    }

    private final MessageSender messageSender = new MessageSender();

    /** Sends messages to the server. */
    public MessageSender getMessageSender() {
        return messageSender;
    }

    /** Sends a message on the market data connection, when there is one. */
    public static class MessageSender {
        public void send(obtator.jfix.OutgoingMessage message) {
            jconnection.ControlConnection.sendMarketData(message.toFix());
        }
    }

    /** Updates the frozen state of a contract as its exchange resolves it. */
    public jclient.FreezeManager getModelService() {
        return jclient.ClientApplication.getInstance().getManagers().getFreezeManager();
    }
}
