package jclient;

/**
 * A request for a contract's definition: the contract id, the exchange and what asked for it.
 */
public class RequestData {
    private final Integer conid;
    private final String exchange;
    private final String type;

    public RequestData(Integer conid, String exchange, String type) {
        this.conid = conid;
        this.exchange = exchange;
        this.type = type;
    }

    public Integer getConid() {
        return conid;
    }

    public String getExchange() {
        return exchange;
    }

    public String getType() {
        return type;
    }
}
