package jfix;

/**
 * A contract id with the exchange it is quoted or routed on (null: the default exchange).
 */
public class ConidExchangePair {

    /** No contract. */
    public static final ConidExchangePair a = new ConidExchangePair(0, null);

    private final int conid;
    private final String exchange;
    private String primaryExchange;

    public ConidExchangePair(int conid, String exchange) {
        this.conid = conid;
        this.exchange = exchange;
    }

    public static ConidExchangePair fromConid(int conid) {
        return new ConidExchangePair(conid, null);
    }

    public int getConid() {
        return conid;
    }

    public String getExchange() {
        return exchange;
    }

    public String getPrimaryExchange() {
        return primaryExchange;
    }

    /** The listing exchange of the contract, shown beside a SMART-routed exchange. */
    public void setPrimaryExchange(String primaryExchange) {
        this.primaryExchange = primaryExchange;
    }

    public boolean equals(Object o) {
        if (!(o instanceof ConidExchangePair)) {
            return false;
        }
        ConidExchangePair p = (ConidExchangePair) o;
        return p.conid == conid && (exchange == null ? p.exchange == null : exchange.equals(p.exchange));
    }

    public int hashCode() {
        return conid * 31 + (exchange == null ? 0 : exchange.hashCode());
    }

    public String toString() {
        return exchange == null ? String.valueOf(conid) : conid + "@" + exchange;
    }
}
