package jalrorio.dn;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import jalrorio.ContractRecord;
import jalrorio.LegBag;

import jclient.ErrorCodes;

import optionmodel.EquityOptionModel$CalculationMode;

/**
 * Delta of a contract from the price of its underlying: 1 for the underlying itself, the
 * Black-Scholes delta for an option, and for a combo the sum of its legs' deltas times their
 * signed ratios (a stock leg counts per 100 shares, like an option contract).
 */
public class Calculator {

    /** Volatility used where the option's own is not known. */
    public static final double DEFAULT_VOLATILITY = 0.30;
    public static final double RATE = 0.0;

    private static final java.util.concurrent.Executor WORKER = java.util.concurrent.Executors.newSingleThreadExecutor( r -> {
        Thread t = new Thread( r, "delta-calculator" );
        t.setDaemon( true );
        return t;
    } );

    /** Works out the delta off the calling thread; the answer reaches the listener later. */
    public void calculate( final ErrorCodes contract, EquityOptionModel$CalculationMode mode, final ResponseListener listener ) {
        WORKER.execute( () -> calculateNow( contract, listener ) );
    }

    void calculateNow( ErrorCodes contract, ResponseListener listener ) {
        if ( contract == null ) {
            listener.onError( "no contract" );
            return;
        }
        ErrorCodes underlying = underlyingOf( contract );
        double price = underlying == null ? Double.MAX_VALUE : underlying.getStock().getPrice();
        if ( price == Double.MAX_VALUE ) {
            listener.onError( "no price for the underlying" );
            return;
        }
        listener.onDelta( price, delta( contract, price, new Date() ) );
    }

    private static ErrorCodes underlyingOf( ErrorCodes contract ) {
        LegBag legs = contract.getLegs();
        if ( legs != null && legs.size() > 0 ) {
            ErrorCodes first = legs.getLeg( 0 ).getContract();
            return first == null ? null : underlyingOf( first );
        }
        if ( contract.getSecType() != null && contract.getSecType().isOption() ) {
            return contract.getUnderlying();
        }
        return contract;
    }

    /** Delta of one unit of the contract at the underlying price. */
    public static double delta( ErrorCodes contract, double underlyingPrice, Date now ) {
        LegBag legs = contract.getLegs();
        if ( legs != null && legs.size() > 0 ) {
            double sum = 0;
            for ( ContractRecord leg : (Iterable<ContractRecord>) legs ) {
                ErrorCodes c = leg.getContract();
                boolean option = c.getSecType() != null && c.getSecType().isOption();
                double d = option ? delta( c, underlyingPrice, now ) : 0.01;
                int sign = leg.getSide() == ContractRecord.SIDE_SELL ? -1 : 1;
                sum += sign * leg.getRatio() * d;
            }
            return sum;
        }
        if ( contract.getSecType() == null || !contract.getSecType().isOption() ) {
            return 1.0;
        }
        boolean put = contract.getRightChar() == '0';
        double t = yearsTo( contract.getExpiry(), now );
        return optionDelta( put, underlyingPrice, contract.getStrike(), t, DEFAULT_VOLATILITY, RATE );
    }

    /** Black-Scholes delta; at or after expiry the intrinsic 0 / 1 (or -1 for a put). */
    public static double optionDelta( boolean put, double s, double k, double t, double vol, double r ) {
        if ( t <= 0 || vol <= 0 ) {
            if ( put ) {
                return s < k ? -1.0 : 0.0;
            }
            return s > k ? 1.0 : 0.0;
        }
        double d1 = ( Math.log( s / k ) + ( r + vol * vol / 2 ) * t ) / ( vol * Math.sqrt( t ) );
        double n = cnd( d1 );
        return put ? n - 1.0 : n;
    }

    public static double yearsTo( String expiry, Date now ) {
        if ( expiry == null || expiry.length() < 8 ) {
            return 0;
        }
        try {
            Date date = new SimpleDateFormat( "yyyyMMdd" ).parse( expiry.substring( 0, 8 ) );
            // an option expires at the end of its expiry day
            return ( date.getTime() + 86400000L - now.getTime() ) / ( 365.0 * 86400000L );
        } catch ( ParseException e ) {
            return 0;
        }
    }

    /** Standard normal cumulative distribution (Abramowitz and Stegun 26.2.17). */
    public static double cnd( double x ) {
        double k = 1.0 / ( 1.0 + 0.2316419 * Math.abs( x ) );
        double poly = k * ( 0.319381530 + k * ( -0.356563782 + k * ( 1.781477937 + k * ( -1.821255978 + k * 1.330274429 ) ) ) );
        double n = 1.0 - Math.exp( -x * x / 2 ) / Math.sqrt( 2 * Math.PI ) * poly;
        return x >= 0 ? n : 1.0 - n;
    }
}
