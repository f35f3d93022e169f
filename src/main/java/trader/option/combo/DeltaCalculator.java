package trader.option.combo;

import jalrotor.models.Account;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import jcolumn.style.StyleDecoratedRenderer;

import jalrorio.Combo;
import jalrorio.dn.Calculator;

import jutils.Logger;

import optionmodel.EquityOptionModel$CalculationMode;

// Supports request for delta as a service.
public class DeltaCalculator 
{
    private final Calculator calculator = new Calculator();
    private Combo currentCombo;

    
    private static ErrorCodes firstLegUnderlying( Combo combo)
    {
        // Only leg 0 is read, so the combo must have at least one leg with a contract.
        return combo.getLeg( 0).getContract().getUnderlying();
    }
    
    // Schedules the delta request on the client executor.
    public void requestDelta( ErrorCodes c, Combo combo, Account user)
    {
        // The work runs on the client executor, off the calling thread; results go to the account.
        ClientApplication.getExecutor().execute( new DeltaRequestTask( this, combo, c, user));
    }

    
    // Asks the calculator for the delta of the contract; the answer goes to the response handler.
    private void calculateDelta( ErrorCodes c, Combo combo, Account user)
    {
        Logger.debug( "Request delta " + StyleDecoratedRenderer.getTextContractDesc( c));
        
        EquityOptionModel$CalculationMode mode = EquityOptionModel$CalculationMode.DIRECT;
        
        // The handler keeps this combo, so a reply for a combo that is no longer current is
        // dropped.
        calculator.calculate( c, mode, new DeltaResponseHandler( this, combo, user));
    }


    static Combo setCurrentCombo( DeltaCalculator owner, Combo combo)
    {
        // Replies are matched against this combo by reference, so setting it makes older requests
        // stale.
        owner.currentCombo = combo;
        return combo;
    }


    static void runDeltaRequest( DeltaCalculator owner, ErrorCodes c, Combo combo, Account user)
    {
        owner.calculateDelta( c, combo, user);
    }


    static ErrorCodes underlyingOf( Combo combo)
    {
        return firstLegUnderlying( combo);
    }


    static Combo getCurrentCombo( DeltaCalculator owner)
    {
        return owner.currentCombo;
    }
    
} // end of class DeltaCalculator
