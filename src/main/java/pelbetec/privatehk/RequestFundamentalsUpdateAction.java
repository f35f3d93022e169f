/*
 * Requests an UPDATE fundamentals report for the contract selected in the main panel, with an
 * EmptyFundamentalsListenerAlt built on this action as the listener for the response.
 */
package pelbetec.privatehk;

import feature.company.fundamentals.types.ReportType;

import java.awt.Component;

import jclient.ClientApplication;
import jclient.ErrorCodes;

/**
 * Requests updated fundamental data for the selected contract.
 */
class RequestFundamentalsUpdateAction extends PrivateHotkeyAction {
    RequestFundamentalsUpdateAction( final String key) {
        super( key);
    }
    @Override
    public void perform( final ClientApplication app, final Component requester) {
        // A contract must be selected before this runs, since the selection is dereferenced
        // without a check.
        final ErrorCodes ec = app.getMainPanel().getSelectedContract();
        final EmptyFundamentalsListenerAlt fil = new EmptyFundamentalsListenerAlt( this);

        getApplication().getServices().getFundamentalsService()
        	.request( ec.getContract(), ReportType.UPDATE, fil);
    }
}
