/*
 * Overrides the close price of the contract in the selected main-table row with a number from the
 * label. It then notifies quote-data listeners, refreshes the contract and logs the resulting
 * monetary close. A missing row, invalid contract, empty label or unparsable number each end the
 * action with a log message.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.OrderRow;
import jutils.Logger;

/**
 * Artificially corrects 'monetaryClose' field for the EC with the parameter setup.
 */
class SetMonetaryCloseAction extends PrivateHotkeyAction {
    SetMonetaryCloseAction( final String key) {
        super( key);
    }
    @Override
    public void perform( final ClientApplication app, final Component requester) {
        final OrderRow order = getApplication().getMainPanel().getSelectedRow();
        if ( order == null) {
            getLogger().log( "Please select a valid row in main table");
            return;
        }
        
        final ErrorCodes ec = order.getContract();
        if ( ErrorCodes.isInvalid( ec) ) {
            getLogger().log( "Please select a valid EC in main table"); //$NON-NLS-1$
            return;
        }
        final String params = getLabel();
        if ( Logger.isEmpty( params) ) {
            getLogger().log( "Please enter close price into paramerers line"); //$NON-NLS-1$
            return;
        }
        // Double.MAX_VALUE is only a starting value; a parse failure returns before it could be
        // used.
        double price = Double.MAX_VALUE;
        try {
            // A label of "101.5" sets 101.5; anything parseDouble rejects, such as "1,5", is
            // caught and logged.
            price = Double.parseDouble( params);
        } catch (Exception e) {
            getLogger().log( "Cannot convert as double value: " + params); //$NON-NLS-1$
            return;
        }
        ec.getQuoteData().getCloseField().setValue( price);
        // Listeners are notified after the close field changes and before the refresh; the logged
        // value is read back through getMonetaryClose after the refresh.
        ec.getQuoteData().notifyListeners();
        ec.getContract().refresh( ec);
        getLogger().log(  "MONETARY_CLOSE value has been set to: " + ec.getMonetaryClose()); //$NON-NLS-1$
    }
}
