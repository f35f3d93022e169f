/*
 * Non-modal dialog for choosing which groups and profiles to check, with everything selected at
 * the start. On OK the selected names are matched back to data entries, and entries referencing
 * accounts missing from the accounts model are collected. Outside debug mode, an empty result
 * shows an all-valid message. Otherwise this dialog hides and opens the repair dialog with the
 * findings. Any exception during the check is logged, shown, and makes OK return false.
 */
package jfa;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.RootPaneContainer;

import ji18n.Language;

import veldaren.SelectableList;

import jutils.Logger;
import jutils.BaseDialog;

import trader.common.Colors;

// inner
class FAGroupsAndProfilesValidator$ValidatorDlg extends BaseDialog {
    private final SelectableList m_profiles;
    private final SelectableList m_groups;
    /**
     * Passed on to the repair dialog.
     */
    FAListAction m_action;
    final FAGroupsAndProfilesValidator validator;

    public FAGroupsAndProfilesValidator$ValidatorDlg(FAGroupsAndProfilesValidator validator, JFrame parent, FAListAction action, String title) {
        super(parent);
        this.validator = validator;
        m_profiles = new SelectableList(FAUtils.toNameArray(validator.getFAData().profiles().values()), true);
        m_profiles.setAllSelected(true);
        m_groups = new SelectableList(FAUtils.toNameArray(validator.getFAData().groups().values()), true);
        m_groups.setAllSelected(true);
        m_action = action;
        setTitle(title);
        // Non-modal, so the constructor returns right after showing the dialog. showValidator then
        // packs, themes, places and shows it again.
        setModal(false);
        buildContent();
        pack();
        Colors.applyTheme((RootPaneContainer) this);
        Logger.placeOnScreen(this);
        setVisible(true);
        
    }

    private void buildContent() {
        JPanel content = new JPanel();
        content.setPreferredSize(new Dimension(400, 300));
        content.setSize(new Dimension(400, 300));
        GridBagLayout gb = new GridBagLayout();
        content.setLayout(gb);
        GridBagConstraints c = new GridBagConstraints();
        c.fill = GridBagConstraints.BOTH;
        c.anchor = GridBagConstraints.NORTHWEST;
        c.weighty = 1.0;
        gb.setConstraints(content, c);
        
        c = new GridBagConstraints();
        c.fill = GridBagConstraints.BOTH;
        // A gridheight of 0 is GridBagConstraints.REMAINDER; FAUtils.layoutLists adds both list
        // panes with these constraints.
        c.gridheight = 0;
        c.weightx = 1.0;
        c.weighty = 1.0;
        FAUtils.layoutLists(content, gb, c, m_groups, m_profiles);
        
        setTitle(Language.get("Validate_Groups_And_Profiles"));
        content.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        setContent((JComponent) content);
        pack();
    }

    @Override
    public boolean onOk() {
        try {
            return validateSelection();
        } catch (Exception e) {
            Logger.log(e);
            Logger.showError(FAGroupsAndProfilesValidator.getControl(validator).mainFrame(), Language.get("Validation_failed"));
            return false;
        }
    }

    /**
     * Reads the current selections, so a name deselected by the user is left out of the check.
     */
    private boolean validateSelection() {
        boolean _debug = FAController.debugMode;
        Vector profiles = FAUtils.filterNamesBySelection(m_profiles.getSelectedValues(), validator.getFAData().profiles().values());
        Vector groups   = FAUtils.filterNamesBySelection(m_groups.getSelectedValues(), validator.getFAData().groups().values());
        List groupsInvalid =  FAUtils.findNonEmptyLists(groups);
        List profilesInvalid = FAUtils.findNonEmptyLists(profiles);
        if( !_debug ) {
            if( groupsInvalid.isEmpty() && profilesInvalid.isEmpty() ) {
                Logger.showInfo(FAGroupsAndProfilesValidator.getControl(validator).mainFrame(), Language.get("All_Groups_And_Profiles_Are_Valid"));
                return true;
            }
            // Hides this dialog before the repair dialog is shown.
            setVisible(false);
        }
        // The six-argument constructor gives the Remove_Invalid_Accounts and Close labels.
        // buildDialog is called directly rather than showAndGetResult, so the repair result is not
        // read, and this method returns true either way.
        new FAGroupsAndProfilesRepairDlg(FAGroupsAndProfilesValidator.getControl(validator).mainFrame(), 
                Language.get("Repair_Groups_And_Profiles"), 
                m_action, 
                groupsInvalid, 
                profilesInvalid,
                false).buildDialog();
        return true;
    }
    
}
