package jclient;

import jconnection.service.ServiceConnection;

import obtator.jutils.MessageLog;

/**
 * The program's two message channels: the primary one to the server (the logged in session's
 * route) and the secondary one of the market data.
 */
public class Messaging {
    private final ClientApplication app;

    public Messaging(ClientApplication app) {
        this.app = app;
    }

    public Channel getPrimaryChannel() {
        return new Channel("Primary channel") {
            String describe() {
                jconnection.ControlConnection control = app.getControlConnection();
                return control == null ? null : "route=" + control.getRoute() + " session=" + control.getSessionToken();
            }
        };
    }

    public Channel getSecondaryChannel() {
        return new Channel("Secondary channel") {
            String describe() {
                ServiceConnection connection = jconnection.ControlConnection.getMarketData();
                return connection == null ? null : connection.toString();
            }
        };
    }

    /** A channel: dump writes its state, or that it is not connected. */
    public abstract static class Channel {
        private final String name;

        Channel(String name) {
            this.name = name;
        }

        abstract String describe();

        public void dump(MessageLog log) {
            String state = describe();
            log.log(name + ": " + (state == null ? "not connected" : state));
        }
    }
}
