package jalrorio;

/**
 * A contract's quote as it stood when taken: bid, ask and last with their sizes.
 */
public class MarketData {

    private final double bid;
    private final double ask;
    private final double last;
    private final int bidSize;
    private final int askSize;

    public MarketData( double bid, double ask, double last, int bidSize, int askSize ) {
        this.bid = bid;
        this.ask = ask;
        this.last = last;
        this.bidSize = bidSize;
        this.askSize = askSize;
    }

    /** The quote of the client's market data of a contract. */
    public static MarketData of( jclient.MarketData data ) {
        if ( data == null ) {
            return new MarketData( 0, 0, 0, 0, 0 );
        }
        return new MarketData( data.getBid(), data.getAsk(), data.getLast(), data.getBidSize(), data.getAskSize() );
    }

    public double getBid() {
        return bid;
    }

    public double getAsk() {
        return ask;
    }

    public double getLast() {
        return last;
    }

    /** The middle of the bid and ask, else the last; Double.MAX_VALUE when there is neither. */
    public double getPrice() {
        if ( UnderlyingPrice.valid( bid ) && UnderlyingPrice.valid( ask ) ) {
            return ( bid + ask ) / 2;
        }
        return UnderlyingPrice.valid( last ) ? last : Double.MAX_VALUE;
    }

    /** The smaller of the bid and ask sizes: what trades at the quoted price both ways. */
    public int getSize() {
        return Math.min( bidSize, askSize );
    }
}
