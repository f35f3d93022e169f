/*
 * Hash key that pairs an option's expiration text with its strike. It can be built from an option
 * instrument or from a security definition, so keys from both sources can be matched.
 */
package trader.option.combo;

import jsecdef.SecurityDefinition;

import jutils.Logger;

class ExpiryStrikeKey 
{
    private final String expiration;
    private final double strike;
    
    
    public ExpiryStrikeKey( OptionInstrument instrument)
    {
        Expiry e = instrument.getExpiry();
        // A missing expiry leaves the expiration null, and two such keys still match when their
        // strikes are equal.
        expiration = e == null
                ? null
                : instrument.getExpiry().getText();
        strike = instrument.getStrike();
    }
    
    
    public ExpiryStrikeKey( SecurityDefinition definition)
    {
        expiration = definition.getExpiration();
        strike = definition.getStrike();
    }

    
    @Override
    public int hashCode()
    {
        // Equal keys share the expiration and the exact strike, so summing the two hashes stays
        // consistent with equals.
        return Logger.hashOf( (Object)expiration) + Logger.hashOf( Double.valueOf( strike));
    }

    
    // Same expiration and same strike
    public boolean sameAs( ExpiryStrikeKey other)
    {
        return Logger.equal( expiration, other.expiration) && strike == other.strike;
    }
    
    
    @Override
    public String toString()
    {
        return String.format( "expiration = %s,  strike=%s", expiration, strike);
    }
    
    
    @Override
    public boolean equals( Object obj)
    {
        return obj instanceof ExpiryStrikeKey 
            && sameAs( (ExpiryStrikeKey)obj);
    }
    
} // end of class ExpiryStrikeKey
