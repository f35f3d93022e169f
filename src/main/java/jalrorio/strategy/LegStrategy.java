package jalrorio.strategy;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import jalrorio.ContractRecord;

import jclient.ErrorCodes;

/**
 * The name of the strategy that a set of combo legs makes (vertical, calendar, straddle...).
 */
public class LegStrategy {

    public static final LegStrategy CUSTOM = new LegStrategy( "Custom" );

    private final String name;

    public LegStrategy( String name ) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String toString() {
        return name;
    }

    /** Recognises the strategy of the legs; CUSTOM when none of the known shapes fits. */
    public static LegStrategy of( Iterable<ContractRecord> legs ) {
        List<ContractRecord> options = new ArrayList<ContractRecord>();
        List<ContractRecord> stocks = new ArrayList<ContractRecord>();
        for ( ContractRecord leg : legs ) {
            ErrorCodes c = leg.getContract();
            if ( c == null || c.getSecType() == null ) {
                return CUSTOM;
            }
            if ( c.getSecType().isOption() ) {
                options.add( leg );
            } else {
                stocks.add( leg );
            }
        }
        // the two-option shapes are one against one
        if ( options.size() == 2 && stocks.isEmpty() && options.get( 0 ).getRatio() == options.get( 1 ).getRatio() ) {
            ErrorCodes a = options.get( 0 ).getContract(), b = options.get( 1 ).getContract();
            boolean sameExpiry = eq( a.getExpiry(), b.getExpiry() );
            boolean sameRight = a.getRightChar() == b.getRightChar();
            boolean sameStrike = a.getStrike() == b.getStrike();
            boolean sameSide = options.get( 0 ).getSide() == options.get( 1 ).getSide();
            if ( sameExpiry && sameRight && !sameStrike && !sameSide ) {
                return new LegStrategy( "Vertical Spread" );
            }
            if ( !sameExpiry && sameRight && sameStrike && !sameSide ) {
                return new LegStrategy( "Calendar Spread" );
            }
            if ( sameExpiry && !sameRight && sameSide ) {
                return new LegStrategy( sameStrike ? "Straddle" : "Strangle" );
            }
            if ( sameExpiry && !sameRight && sameStrike && !sameSide ) {
                return new LegStrategy( "Synthetic" );
            }
        }
        if ( options.size() == 3 && stocks.isEmpty() ) {
            // by strike: the wings one against one on one side, the body twice that on the other
            options.sort( Comparator.comparingDouble( leg -> leg.getContract().getStrike() ) );
            ContractRecord low = options.get( 0 ), body = options.get( 1 ), high = options.get( 2 );
            ErrorCodes a = low.getContract(), b = body.getContract(), c = high.getContract();
            if ( eq( a.getExpiry(), b.getExpiry() ) && eq( b.getExpiry(), c.getExpiry() )
                && a.getRightChar() == b.getRightChar() && b.getRightChar() == c.getRightChar()
                && low.getSide() == high.getSide() && body.getSide() != low.getSide()
                && low.getRatio() == high.getRatio() && body.getRatio() == 2 * low.getRatio() ) {
                return new LegStrategy( "Butterfly" );
            }
        }
        if ( options.size() == 1 && stocks.size() == 1 ) {
            boolean call = options.get( 0 ).getContract().getRightChar() != '0';
            boolean optionBought = options.get( 0 ).getSide() == ContractRecord.SIDE_BUY;
            boolean stockBought = stocks.get( 0 ).getSide() == ContractRecord.SIDE_BUY;
            if ( call && !optionBought && stockBought ) {
                return new LegStrategy( "Covered Call" );
            }
            if ( !call && optionBought && stockBought ) {
                return new LegStrategy( "Protective Put" );
            }
        }
        return CUSTOM;
    }

    private static boolean eq( String a, String b ) {
        return a == null ? b == null : a.equals( b );
    }
}
