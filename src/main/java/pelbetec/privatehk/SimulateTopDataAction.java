/*
 * For a selected contract on a privileged session, builds a small market depth update from bid and
 * ask strings and applies it to that contract's depth model.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jccp.MarketDataUpdate;
import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.record.RecordFactory;

/**
 * Invokes market data mock.
 */
class SimulateTopDataAction extends PrivateHotkeyAction {
    SimulateTopDataAction( final String key) {
        super( key);
    }
    @Override
    public void perform( final ClientApplication app, final Component requester) {
        final ErrorCodes ec = app.getMainPanel().getSelectedContract();
        if ( ec != null && app.getPermissions().isPrivileged() ) {
            // Both long ladders are overwritten on the next two lines, so only the three-entry
            // bids and asks reach the update.
            String bids = "ib/0/3@96.84/,ib/1/6@96.83/,ib/2/6@96.82000000000001/,ib/3/35@96.81/,ib/4/29@96.8/,ib/5/27@96.79/,ib/6/48@96.77/,ib/7/14@96.76/,ib/8/30@96.75/,ib/9/77@96.74000000000001/,ib/10/15@96.73/,ib/11/8@96.72/,ib/12/40@96.71000000000001/,ib/13/15@96.7/,ib/14/8@96.67/,ib/15/20@96.65/,ib/16/3@96.63/,ib/17/3@96.62/,ib/18/11@96.61/,ib/19/31@96.60000000000001/,ub/16/2@0.0/,ub/17/2@0.0/,ub/3/25@0.0/,ub/4/39@0.0/,ub/6/47@0.0/,ub/12/41@0.0/,ub/13/14@0.0/,ub/5/28@0.0/,ub/9/78@0.0/,";
            String asks = "is/0/3@96.62/,is/1/6@96.63/,is/2/6@96.63000000000001/,is/3/35@96.64/,is/4/29@96.68/,is/5/27@96.71/,is/6/48@96.72/,is/7/14@96.73/,is/8/30@96.74/,is/9/77@96.74000000000001/,is/10/15@96.75/,is/11/8@96.761/,is/12/40@96.77000000000001/,is/13/15@96.78/,is/14/8@96.79/,is/15/20@96.80/,is/16/3@96.81/";
            bids = "ib/0/1@10/,ib/1/1@9/,ib/2/1@8/";
            asks = "is/0/2@11/,is/1/2@12/,is/2/3@13/";
            
            // Bids and asks are concatenated into one string and parsed together with the
            // multiplier from the contract's price info.
            MarketDataUpdate update = RecordFactory.createUpdate( ec, bids + asks, ec.getDetails().getPriceInfo().getMultiplier());
            ec.getDepthModel().apply( update);
        }
    }
}
