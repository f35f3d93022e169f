/*
 * Dialog that summarizes groups and profiles holding invalid accounts and lets the user repair
 * them or back out. The validator helper keeps the invalid lists and produces both the summary and
 * the repair. onOk stores the helper's repair result and onCancel stores false, and
 * showAndGetResult returns that stored value. A checkbox writes the startup-validation setting
 * back to the advisor validation config each time it changes.
 */
package jfa;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.RootPaneContainer;

import jclient.Session;

import jfa.ui.AdvisorValidationConfig;
import jfa.ui.GroupsProfilesValidator;

import ji18n.Language;

import jutils.Logger;
import jutils.BaseDialog;

import trader.common.Colors;
import trader.common.tag.TagButton;
import trader.common.tag.TagCheckBox;
import trader.common.tag.TagLabel;

import obtator.veldaren.effect.FocusEffects;
import obtator.jutils.DebugFlags;

public class FAGroupsAndProfilesRepairDlg extends BaseDialog {

    private final GroupsProfilesValidator m_helper;
    /**
     * Language key for the OK label, reused to size the OK button.
     */
    private String m_okTag;
    /**
     * Stays false until onOk stores the repair result.
     */
    private boolean m_returnValue;
    
    public FAController.FAData getFAData() {
        return getControl().faController().faData();
    }
    
    private static Session getControl() {
        return Session.instance();
    }
    
    private static AdvisorValidationConfig getValidationConfig() {
        return Session.instance().config().advisorConfig().validationConfig();
    }
    
    /**
     * Uses the Remove_Invalid_Accounts and Close labels.
     */
    public FAGroupsAndProfilesRepairDlg(JFrame parent, String title, FAListAction action, List groupsInvalid, List profilesInvalid, boolean modal) {
        this(parent, title, action, groupsInvalid, profilesInvalid, "Remove_Invalid_Accounts", "Close", modal);
    }
    
    public FAGroupsAndProfilesRepairDlg(JFrame parent, String title,  FAListAction action, List groupsInvalid, List profilesInvalid, String okTag, String cancelTag, boolean modal) {
        super(parent);
        // The modal flag goes to the helper only; the dialog's own modality is set by
        // showAndGetResult.
        this.m_helper = new GroupsProfilesValidator(action, groupsInvalid, profilesInvalid, modal);
        m_okTag = okTag;
        setButtonLabels( Language.get(okTag), Language.get(cancelTag));
        setTitle(title);
    }
    
    /**
     * Setting modal before buildDialog makes its setVisible call block until the dialog closes, so
     * m_returnValue already holds the user's outcome when it is read.
     */
    public boolean showAndGetResult() {
        setModal(true);
        buildDialog();
        return m_returnValue;
    }
    
    public void buildDialog() {
        boolean resume = FAController.debugMode;
        JPanel panel = new JPanel();
        {
            panel.setLayout(new BoxLayout(panel, BoxLayout.PAGE_AXIS));
            panel.add(new TagLabel("Group_Or_Profile_Not_Valid"));
            // Read-only, five-row summary inside a scroll pane, so long lists stay within the
            // dialog.
            JTextArea print = new JTextArea(m_helper.summarize(), 5, 1);
            print.setEditable(false);
            JScrollPane scroller = new JScrollPane(print);
            panel.add(scroller);
            
            TagCheckBox validate = new TagCheckBox("Check_for_group_and_profile_at_startup");
            // Starts from the current config value. Unchecking stores true for "don't run
            // validation", and checking stores false.
            validate.setSelected(validationConfig().isCheckProfileAndGroupAtStartup());
            validate.removeFocusListener(FocusEffects.focusListener());
            
            ItemListener listener = new ItemListener(){
                public void itemStateChanged(ItemEvent e) {
                    boolean dontValidate = !((TagCheckBox)e.getSource()).isSelected();
                    validationConfig().setDontRunProfileAndGroupValidation(dontValidate, true);
                }};
            validate.addItemListener(listener);
            panel.add(validate);
            
            // The TagButton is created only to measure its preferred size, so the OK button is
            // made large enough for the OK label.
            TagButton button = new TagButton(m_okTag);
            okButton().setPreferredSize(button.getPreferredSize());
            setContent((JComponent) panel);
            
            pack();
            Colors.applyTheme((RootPaneContainer) this);
            Logger.placeOnScreen(this);
            setVisible(true);
        }
        if (DebugFlags.enabled) {
            FAController.debugMode = !resume;
        }
    }

    static AdvisorValidationConfig validationConfig() {
        return getValidationConfig();
    }
    
    @Override
    public boolean onOk() {
        // Delegates the repair to the helper and keeps its result for showAndGetResult.
        m_returnValue = m_helper.repair(this);
        return m_returnValue;
    }
    
    @Override
    public void onCancel() {
        m_returnValue = false;
    }
}
