package jclient;

/**
 * The auction of a contract's market data: the price it last matched at and its size.
 */
public class AuctionQuote {
    private final MarketData data;

    AuctionQuote(MarketData data) {
        this.data = data;
    }

    public void setPrice(double price) {
        data.setAuction("lastAuction", price, price == Double.MAX_VALUE);
    }

    public void setSize(int size) {
        data.setAuction("auctionSize", size, size == Integer.MAX_VALUE);
    }
}
