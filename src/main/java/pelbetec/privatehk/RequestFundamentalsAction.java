/*
 * Requests a SNAPSHOT fundamentals report for the contract selected in the main panel, passing an
 * EmptyFundamentalsListener built on this action to receive the response.
 */
package pelbetec.privatehk;

import feature.company.fundamentals.types.ReportType;

import java.awt.Component;

import jclient.ClientApplication;
import jclient.ErrorCodes;

/**
 * Requests fundamental data for the selected contract.
 */
class RequestFundamentalsAction extends PrivateHotkeyAction {
    RequestFundamentalsAction( final String key) {
        super( key);
    }
    @Override
    public void perform( final ClientApplication app, final Component requester) {
        // A contract must be selected before this runs, since the selection is dereferenced
        // without a check.
        final ErrorCodes ec = app.getMainPanel().getSelectedContract();
        final EmptyFundamentalsListener fil = new EmptyFundamentalsListener( this);
        getApplication().getServices().getFundamentalsService()
        	.request( ec.getContract(), ReportType.SNAPSHOT, fil);
    }
}
