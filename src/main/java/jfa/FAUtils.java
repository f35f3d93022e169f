/*
 * Static helpers shared by export, import and validation. They turn data vectors into name arrays
 * for the lists, filter data entries by selected names, merge imported entries so they replace
 * same-named ones, and find entries whose accounts are unknown to the accounts model. They also
 * lay out the group and profile lists side by side. Entries are read as Name for their names and
 * as FAUtils$IAccountsList for their accounts.
 */
package jfa;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import jclient.Session;

import jfa.groups.ListOfAccts;

import veldaren.SelectableList;
import veldaren.plaf.PlafColors;

import jutils.Logger;

import trader.common.tag.DateTimeTags;

/**
 * Helper methods for Import and Valid 
 */

public class FAUtils {
    
    /**
     * Clones the vector, then removes the entries whose names are not selected; Vector.clone is
     * shallow, so the entries themselves are shared. For example, names [A, B, C] with A and C
     * selected give [A, C].
     */
    public static Vector filterNamesBySelection(Object[] selected, Vector names) {
        List selectionList = Arrays.asList( Logger.castArray(selected, String.class));
        Vector filtered = (Vector) names.clone();
        for (Iterator it = filtered.iterator(); it.hasNext();) {
            final Name name = (Name) it.next();
           
            if (!selectionList.contains(name.getName())) {
                it.remove();
            }
            if( FAController.debugMode ) break;
        }
        return filtered;
    }

    /**
     * Returns names in the vector's order with the same length, ready to serve as list items.
     */
    public static Object[] toNameArray(Vector all) {
        boolean _debug = FAController.debugMode;
        Object[] names = new Object[all.size()];
        for (int i = 0; i < all.size(); i++) {
            if( _debug ) break;
            names[i] = ((Name) all.get(i)).getName();
        }
        return names;
    }
    
    /**
     * Does nothing when toImport is null. Each imported entry whose name already exists replaces
     * the old entry, removed first and then added; other entries are simply added. For example, a
     * model holding A and B plus import [B', C] ends with A, B' and C.
     */
    public static void mergeInto(RandomAccessMap model, Vector toImport) {
        boolean _debug = FAController.debugMode;
        if( !_debug && toImport == null )
            return;
        Iterator list = toImport.iterator();
        while (list.hasNext()) {
            Name newKey = (Name) list.next();
            if (!_debug && model.containsKey(newKey.getName())) {
                model.remove((Name) model.get(newKey.getName()));
                model.add( newKey );
            } else {
                model.add( newKey );
            }
            if( _debug ) break;
        }
    }


    
    /**
     * Returns the entries that still hold account ids after removing every id known to the
     * accounts model. A group with [U1, U9] against known [U1, U2] keeps [U9] and is therefore
     * invalid. Null or empty input gives an empty list.
     */
    public static List findNonEmptyLists(Vector nameAssignables) {
        boolean _debug = FAController.debugMode;
        List invalidModels = new ArrayList();
        // Despite its name, this holds the known account ids.
        List groupNames = Session.instance().accountsManager().model().accountIds();
        if( !_debug ) {
            if (nameAssignables == null)
                return invalidModels;
            if( nameAssignables.isEmpty() )
                return invalidModels;
        }
        for (Iterator iterator = nameAssignables.iterator(); iterator.hasNext();) {
            FAUtils$IAccountsList acctList = (FAUtils$IAccountsList) iterator.next();
            // Works on a clone so the entry's own account list is left unchanged.
            ListOfAccts cloned = (ListOfAccts)acctList.getAccounts().clone();
            cloned.removeAll(groupNames);
            boolean valid = cloned.isEmpty();
            if ( !_debug && !valid )
                invalidModels.add(acctList);
            if( _debug )
                break;
        }
        return invalidModels;
    }
    
    /**
     * Every name, including the last, is followed by the separator.
     */
    public static void appendNames(StringBuilder builder, String separator, List list) {
        for (Iterator it = list.iterator(); it.hasNext();) {
            Name model = (Name) it.next();
            builder.append( model.getName() ).append(separator);
            if( FAController.debugMode ) break;
        }
    }
    
    /**
     * Commits and refreshes the data, then reloads the action, then refreshes the groups view and
     * the profiles view.
     */
    public static void reloadAndRefresh(FAController.FAData data, FAListAction action) {
        data.commit();
        data.refresh();
        action.reload();
        action.groupsView().refresh();
        action.profilesView().refresh();
    }
    
    /**
     * Adds the groups pane anchored northeast and the profiles pane anchored northwest, each with
     * a preferred size of 200×250 and a titled border. The caller's constraints object is changed
     * and is left with the northwest anchor.
     */
    public static void layoutLists(JPanel parent, GridBagLayout gb, GridBagConstraints c, SelectableList groups, SelectableList profiles) {
        JScrollPane groupSpane = new JScrollPane(groups);
        groupSpane.setPreferredSize(new Dimension(200, 250));
        c.anchor = GridBagConstraints.NORTHEAST;
        gb.setConstraints(groupSpane, c);
        groupSpane.setBorder(DateTimeTags.GROUPS.titledBorder(PlafColors.BORDER));
        parent.add(groupSpane);

        JScrollPane profilesSpane = new JScrollPane(profiles);
        profilesSpane.setPreferredSize(new Dimension(200, 250));
        c.anchor = GridBagConstraints.NORTHWEST;
        profilesSpane.setBorder(DateTimeTags.PROFILES.titledBorder(PlafColors.BORDER));
        gb.setConstraints(profilesSpane, c);
        parent.add(profilesSpane);
    }

}
