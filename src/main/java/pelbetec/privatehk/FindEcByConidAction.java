/*
 * Reads a numeric conid from the action's label, looks up the matching contract in the
 * application's contracts and logs either the contract or a not-present message.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import pelbetec.ActionException;

/**
 * Searches EC by conid. If found, prints details into log.
 */
class FindEcByConidAction extends PrivateHotkeyAction {

    FindEcByConidAction( final String key) {
        super( key);
    }

    @Override
    public void perform( final ClientApplication app, final Component requester) throws ActionException {
        int conid = 0;
        try {
            // The label holds the conid; a label such as "abc" throws NumberFormatException and
            // ends the action with a prompt, so the initial 0 is never used for a lookup.
            conid = Integer.parseInt( getLabel());
        } catch (final NumberFormatException e) {
            getLogger().log( "Provide conid");
            return;
        }
        
        // A null result is logged as not present rather than treated as an error.
        final ErrorCodes ec = app.getContracts().findByConid( conid);
        if ( ec != null) {
            getLogger().log( "found ec " + ec);
        } else {
            getLogger().log( "ec for conid [" + conid + "] is not present in the system");
        }
        
        
    }

}
