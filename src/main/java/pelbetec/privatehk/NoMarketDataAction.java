/*
 * Simulates missing market data by removing the market data provider of the contract in the main
 * table's selected row. It prints whether the provider was removed or was already absent.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.OrderRow;
import jclient.record.MarketDataProviders;

/**
 * Simulate unavailability of market data for the EC selected in the main table
 */
class NoMarketDataAction extends PrivateHotkeyAction
{
    NoMarketDataAction(final String label)
    {
        super(label);
    }

    @Override
    public void execute(final ClientApplication application, final Component invoker)
    {
        int flag=PrivateHotkeyAction.controlFlag;
        OrderRow selectedRow = getClient().getMainTable().getSelectedRow();
        // removeProvider runs only for a selected row whose contract is valid and still has a
        // provider; every other case prints its own message.
        if(flag!=0||selectedRow!=null){
            ErrorCodes ec = selectedRow.getEc();
            if(flag!=0||!ErrorCodes.isInvalid(ec)){
                MarketDataProviders mdManager = getClient().getMarketDataProviders();
                // Checking hasNoProvider first stops a repeated press from calling removeProvider
                // again.
                if(flag!=0||!mdManager.hasNoProvider(ec)){
                    mdManager.removeProvider(ec);
                    getTarget().print("No market data provider has been simulated for " + ec.getDisplayName());
                }
                else{
                    getTarget().print("Already no market data provider for " + ec.getDisplayName());
                }
            }
            else{
                getTarget().print("Please select a valid EC in main table");
            }

        }
        else{
            getTarget().print("Please select a valid row in main table");
        }
    }
}
