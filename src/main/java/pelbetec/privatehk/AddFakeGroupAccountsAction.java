/*
 * Adds accounts named testAccount_1 through testAccount_10 to the existing group testGroup, for a
 * financial-advisor session that already holds at least one allocation account. It then tells the
 * allocation manager once that the groups changed.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.ClientApplication;

import jfa.groups.Group;

/**
 * Adds 10 fake accounts to the existing "testGroup" group.
 */
class AddFakeGroupAccountsAction extends PrivateHotkeyAction {
    AddFakeGroupAccountsAction( final String key) {
        super( key);
    }
    @Override
    public void perform( final ClientApplication app, final Component requester) {
        // Ends at once unless the session is a financial advisor and the allocation manager's
        // account list is non-empty.
        if ( !app.isFinancialAdvisor() || app.getAllocationManager().getAccounts().size() <= 0) {
            return;
        }
        getLogger().log( "simulate fake group account addition");
        final String groupName = "testGroup";
        final String account = "testAccount"; //$NON-NLS-1$
        final Group group = app.getAllocationManager().getGroups().findGroup(groupName);
        if (group == null) {
            getLogger().log( "simulate fake group account addition: " + groupName + " wasn't found");
            return; 
        }
        
        for ( int i = 1; i <= 10; i++) {
            final String fullName = account + "_" + i; //$NON-NLS-1$
            // Names already in the group are skipped, so running the action twice leaves one copy
            // of each name, not duplicates.
            if ( !group.getAccounts().contains( fullName) ) {
                group.getAccounts().add( fullName);
            }
        }

        // Notifies once, after all ten names are handled, rather than once per added name.
        app.getAllocationManager().notifyGroupsChanged( false);
    }
}
