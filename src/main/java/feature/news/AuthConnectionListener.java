/*
 * Relays connection events to a NewsAuthManager. A disconnect resets its status to NONE, and a
 * reconnect lets it resend the auth check when callbacks are pending.
 */
package feature.news;

import feature.mt.shared.NewsAuthInfo;

import jconnection.ConnectionListener;

import obtator.jconnection.DisconnectEvent;

class AuthConnectionListener implements ConnectionListener {
    final NewsAuthManager manager;

    AuthConnectionListener(NewsAuthManager manager) {
        this.manager = manager;
    }

    public void onDisconnected(DisconnectEvent e) {
        NewsAuthManager.setStatus(manager, NewsAuthInfo.NONE);
    }

    public void onReconnected() {
        NewsAuthManager.notifyReconnected(manager);
    }
}
