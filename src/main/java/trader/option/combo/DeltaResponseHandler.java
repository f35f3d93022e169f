package trader.option.combo;

import jalrotor.models.Account;

import jalrorio.Combo;
import jalrorio.ContractRecord;
import jalrorio.dn.ResponseListener;

import jutils.Logger;

class DeltaResponseHandler implements ResponseListener
{
    final Combo combo;
    final Account account;
    final DeltaCalculator owner;
    
    
    DeltaResponseHandler( DeltaCalculator c, Combo combo, Account user)
    {
        owner = c;
        this.combo = combo;
        account = user;
    }
    
    
    @Override
    public void onDelta( double und, double mul)
    {
        Logger.debug( " response with delta= " + mul + " underlyingPrice = " + und);

        Combo actualCombo = DeltaCalculator.getCurrentCombo( owner);
        // Compared by reference: a reply for a combo replaced in the meantime is ignored.
        if ( combo != actualCombo) {
            return;
        }
        
        DeltaResult dr = new DeltaResult();
        // fall back to the last price of the underlying
        dr.price = und == Double.MAX_VALUE
            ? DeltaCalculator.underlyingOf( combo).getStock().getPrice()
            : und;
        
        // Only a single leg is scaled; a sold leg (side '2') makes the quantity negative, e.g. mul
        // 0.4 with quantity 3 gives -1.2.
        if ( mul != Double.MAX_VALUE && combo.size() == 1) {
            // a single leg: scale by its signed quantity
            ContractRecord leg = combo.getLeg( 0);
            int quantity = leg.matchesSide( '2')
                ? -leg.getQuantity()
                : leg.getQuantity();
            dr.delta = mul * quantity;
        } else {
            dr.delta = mul;
        }
        account.execute( dr); 
    } // end of onDelta

    
    @Override
    public void onError( String text)
    {
        Logger.info( " response with " + text);
        
        Combo actualCombo = DeltaCalculator.getCurrentCombo( owner);
        if ( combo != actualCombo) {
            return;
        }
        
        DeltaResult dr = new DeltaResult();
        // fall back to the last price of the underlying
        dr.price = DeltaCalculator.underlyingOf( combo).getStock().getPrice();
        // The caller gets the price but no delta.
        dr.delta = Double.MAX_VALUE;  // delta unknown
        account.execute( dr);
    } // end of onError
    
} // end of class  DeltaResponseHandler
