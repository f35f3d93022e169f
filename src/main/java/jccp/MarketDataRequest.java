package jccp;

/** The market data of one feed handler from one farm server. */
public class MarketDataRequest {
    private final int handlerId;
    private final int serverId;

    public MarketDataRequest(int handlerId, int serverId) {
        this.handlerId = handlerId;
        this.serverId = serverId;
    }

    public int getHandlerId() {
        return handlerId;
    }

    public int getServerId() {
        return serverId;
    }

    public boolean equals(Object o) {
        return o instanceof MarketDataRequest && ((MarketDataRequest) o).handlerId == handlerId
                && ((MarketDataRequest) o).serverId == serverId;
    }

    public int hashCode() {
        return handlerId * 31 + serverId;
    }

    public String toString() {
        return handlerId + "/" + serverId;
    }
}
