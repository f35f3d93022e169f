package jclient;

import jfix.MonitorRequest;

/**
 * Sends requests on the market data connection; false when it is not connected.
 */
public class FixService {
    public boolean send(MonitorRequest request) {
        if (jconnection.ControlConnection.getMarketData() == null)
            return false;
        jconnection.ControlConnection.sendMarketData(request.encode());
        return true;
    }
}
