/*
 * One leg of a combo, either stock or option, used to total a payoff on an integer grid of price
 * levels. The payoff graph sets each leg's offset to the index of its strike. payoffAt then adds a
 * one-unit direction term, a stock adjustment and the leg's value at that level, and scales the
 * sum by quantity.
 */
package trader.option.combo;

class ComboLeg implements Comparable<ComboLeg>
{
    private final boolean buy, stock, put;
    private final double strike;
    private final int quantity;
    /**
     * Grid index of this leg's strike, left at 0 until setOffset is called.
     */
    private int offset;
    
    
    public void setOffset( int o)
    {
        offset = o;
    }
    
    
    public double getStrike()
    {
        return strike;
    }

    
    // option leg
    ComboLeg( boolean buy, double k, boolean put, int qty)
    {
        this.buy = buy;
        strike = k;
        this.put = put;
        this.stock = false;
        this.quantity = qty;
    }

    
    // stock leg
    ComboLeg( boolean buy, double k, int qty)
    {
        this.buy = buy;
        stock = true;
        this.put = false;
        this.strike = k;
        this.quantity = qty;
    }
    
    
    public int payoffAt( int m)
    {
        // Bought call at offset 2, quantity 1: at m = 3 the result is (-1 - 0 + 1) * 1 = 0, and at
        // m = 1 it is -1.
        return ( direction() - stockOffset() + legPayoff( m)) * quantity;
    }

    
    // 0 for stock, -1 for a bought option, 1 for a sold one
    public int direction()
    {
        if ( stock) {
            return 0;
        }
        return buy
            ? -1
            : 1;
    }
    
    
    // subtract leg offset for stock
    public int stockOffset()
    {
        // A bought stock at offset 2 gives (m - 2) * quantity, so its payoff is zero at its own
        // level.
        return stock
            ? ( buy ? offset : -offset)
            : 0;
    }
    
    
    public int legPayoff( int m)
    {
        if ( stock) {
            return buy
                ? m
                : -m;
        }
        
        // intrinsic value of the put or call at level m
        int a = put
            ? Math.max( offset - m, 0) 
            : Math.max( m - offset, 0);
        return buy
            ? a
            : -a;
    }
    
    
    @Override
    public String toString()
    {
        String type = stock 
            ? "Stock" 
            : "Opt " + ( put ? "Put" : "Call");
        return String.format( "%s %s %s @ (%s,%s)", 
                buy ? "Buy" : "Sell", quantity, type, offset, strike);
    }


    public int compareStrike( ComboLeg o)
    {
        int c = strike < o.strike 
            ? -1 
            : strike == o.strike
            ? 0 
            : 1;
        
        if ( c < 0) {
            return -1;
        } 
        
        if ( strike > o.strike) {
            return +1;
        }
        return 0;
    }
    
    
    @Override
    public int compareTo( ComboLeg o)
    {
        // Ordering is by strike alone, so sorting groups legs of equal strike together, which the
        // strike indexing in the payoff graph depends on.
        return compareStrike( o);
    }
    
} // end of class ComboLeg
