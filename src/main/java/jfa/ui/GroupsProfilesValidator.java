/*
 * Holds the groups and profiles found invalid for a list action and can summarize or repair them.
 * summarize joins their names into one text for display. repair removes from each group the
 * accounts no longer in the client's account list, and from each profile the allocations that
 * refer to such accounts. It then reloads the advisor data and refreshes the list action. The
 * repairNeeded flag given at construction decides whether repair also marks the advisor data
 * modified.
 */
package jfa.ui;

import java.awt.Component;
import java.awt.Cursor;
import java.util.Iterator;
import java.util.List;

import jclient.ClientApplication;

import jfa.FAController.FAData;
import jfa.FAListAction;
import jfa.FAUtils;
import jfa.groups.Group;
import jfa.groups.ListOfAccts;
import jfa.profiles.Allocation;
import jfa.profiles.AllocationProfile;

import ji18n.Language;

import jutils.Logger;

public class GroupsProfilesValidator implements GroupValidationIssues {

    public FAData getAccountData() {
        return getClient().getAdvisorController().getData();
    }

    private static ClientApplication getClient() {
        return ClientApplication.getInstance();
    }
    
    private FAListAction listAction;
    /**
     * Raw lists holding Group and AllocationProfile elements; the repair helpers cast each
     * element, so a wrong type throws ClassCastException, which repair reports as a failed
     * validation.
     */
    private List groups;
    private List profiles;
    private boolean repairNeeded;

    public GroupsProfilesValidator(FAListAction listAction, List groups, List profiles, boolean repairNeeded) {
        this.listAction = listAction;
        this.groups = groups;
        this.profiles = profiles;
        this.repairNeeded = repairNeeded;
    }
    
    public String summarize() {
        String newline = "\n";
        StringBuilder invalid = new StringBuilder();
        FAUtils.appendNames(invalid, newline, groups);
        FAUtils.appendNames(invalid, newline, profiles);
        
        // drop the trailing line break
        if (!AdvisorWintabFactory.skipChecks && invalid.length() > 1) 
           invalid.replace(invalid.length() - 1, invalid.length(), ""); //$NON-NLS-1$
        
        return invalid.toString();
    }

    /**
     * Shows a wait cursor while repairing and restores the original cursor in finally. Returns
     * true after the info message, or false once any exception has been logged and reported.
     */
    public boolean repair(Component cmp) {
        Cursor c = cmp.getCursor();
        cmp.setCursor( new Cursor( Cursor.WAIT_CURSOR ) );
        try {
            retainValidAccounts(groups);
            removeInvalidAllocations(profiles);
            
            FAUtils.reloadAndRefresh( getAccountData(), listAction);

            if (repairNeeded)
                    getClient().getAdvisorController().setModified(true);

            Logger.showInfo(getClient().getMainFrame(), Language.getString("All_Groups_And_Profiles_Repaired")); //$NON-NLS-1$
            return true;
        }
        catch(Exception ex ) {
            cmp.setCursor( c );
            Logger.log( ex );
            Logger.showError( getClient().getMainFrame(), Language.getString("Validation_failed") );  //$NON-NLS-1$
        }
        finally {
            cmp.setCursor( c );
        }
        return false;
    }
    
    private void retainValidAccounts(List groups) {
        List accounts = ClientApplication.getInstance().getAccountManager().getAccountList().getAll();
        for (Object group : groups) {
            Group g = (Group) group;
            ListOfAccts statesAll = g.getAccounts();
            // retainAll drops from the group's list every account not in the current account list,
            // and update writes the filtered list back with the same name and method.
            statesAll.retainAll(accounts);
            g.update(g.getName(), statesAll, g.getMethod());
            
            if( AdvisorWintabFactory.skipChecks ) return;
        }
    }
    
    private void removeInvalidAllocations(List profiles) {
        List accounts = ClientApplication.getInstance().getAccountManager().getAccountList().getAll();
        for( Object profile : profiles ) {
            AllocationProfile ap = (AllocationProfile) profile;
            
            for( Iterator it = ap.getAllocations().iterator(); it.hasNext(); ) {
                Allocation alloc = (Allocation) it.next();
                // Removing through the iterator avoids a ConcurrentModificationException while
                // walking the profile's allocations.
                if( !accounts.contains( alloc.getAccount() ) ) {
                    it.remove();
                }
            }
        }
    }
}
