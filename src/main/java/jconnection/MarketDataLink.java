package jconnection;

/**
 * The application's connection for messages to the server: they go out on the market data
 * connection of the logged in session.
 */
public class MarketDataLink extends Connection {

    /** False before the login, when there is no connection to send on. */
    @Override
    public boolean send(obtator.jfix.OutgoingMessage message) {
        if (ControlConnection.getMarketData() == null) {
            return false;
        }
        ControlConnection.sendMarketData(message.toFix());
        return true;
    }
}
