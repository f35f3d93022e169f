package trader.option.combo;

import jalrotor.models.Account;

import jclient.ErrorCodes;

import jalrorio.Combo;

class DeltaRequestTask implements Runnable
{
    final Combo combo;
    final ErrorCodes underlying;
    final Account account;
    final DeltaCalculator owner;

    
    DeltaRequestTask( DeltaCalculator c, Combo combo, ErrorCodes underlying, Account account)
    {
        owner = c;
        this.combo = combo;
        this.underlying = underlying;
        this.account = account;
    }

    
    @Override
    public void run()
    {
        // Set before the empty checks, so an empty combo still makes earlier replies stale.
        DeltaCalculator.setCurrentCombo( owner, combo);

        if ( combo == null) {
            return;
        }
        
        if ( combo.size() == 0) {
            return;
        }
        // report the underlying price at once, the delta is still unknown; reported before the
        // request goes out, so that it never overwrites the handler's reply
        DeltaResult result = new DeltaResult();
        // Needs the first leg's underlying to have a stock with a price.
        result.price = DeltaCalculator.underlyingOf( combo).getStock().getPrice();
        // Double.MAX_VALUE marks the delta as unknown until the handler replies.
        result.delta = Double.MAX_VALUE;
        account.execute( result); 

        DeltaCalculator.runDeltaRequest( owner, underlying, combo, account);
    }
    
} // end of class DeltaRequestTask
