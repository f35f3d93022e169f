package jalrorio;

import jclient.ErrorCodes;
import jclient.MarketData;

/**
 * The price of a contract as the underlying of options: its last trade, else the middle of its
 * bid and ask, else its close; Double.MAX_VALUE when none has arrived.
 */
public class UnderlyingPrice {

    private final ErrorCodes contract;

    public UnderlyingPrice( ErrorCodes contract ) {
        this.contract = contract;
    }

    public double getPrice() {
        if ( contract == null || contract.getMarketData() == null ) {
            return Double.MAX_VALUE;
        }
        MarketData data = contract.getMarketData();
        if ( valid( data.getLast() ) ) {
            return data.getLast();
        }
        if ( valid( data.getBid() ) && valid( data.getAsk() ) ) {
            return ( data.getBid() + data.getAsk() ) / 2;
        }
        if ( valid( data.getClose() ) ) {
            return data.getClose();
        }
        return Double.MAX_VALUE;
    }

    static boolean valid( double price ) {
        return price != 0.0 && price != Double.MAX_VALUE && !Double.isNaN( price );
    }
}
