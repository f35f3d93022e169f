package jalrorio.strategy;

import java.util.ArrayList;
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
        if ( options.size() == 2 && stocks.isEmpty() ) {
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
            ErrorCodes a = options.get( 0 ).getContract(), b = options.get( 1 ).getContract(), c = options.get( 2 ).getContract();
            if ( eq( a.getExpiry(), b.getExpiry() ) && eq( b.getExpiry(), c.getExpiry() )
                && a.getRightChar() == b.getRightChar() && b.getRightChar() == c.getRightChar() ) {
                return new LegStrategy( "Butterfly" );
            }
        }
        if ( options.size() == 1 && stocks.size() == 1 ) {
            boolean call = options.get( 0 ).getContract().getRightChar() != '0';
            boolean oppositeSides = options.get( 0 ).getSide() != stocks.get( 0 ).getSide();
            if ( call && oppositeSides ) {
                return new LegStrategy( "Covered Call" );
            }
            if ( !call && !oppositeSides ) {
                return new LegStrategy( "Protective Put" );
            }
        }
        return CUSTOM;
    }

    private static boolean eq( String a, String b ) {
        return a == null ? b == null : a.equals( b );
    }
}
