/*
 * Opens the validation dialog for a given list action over the session's main frame. It keeps the
 * session taken at construction, exposes its FA data, and hands the session to the dialog through
 * a static accessor.
 */
package jfa;

import javax.swing.RootPaneContainer;

import jclient.Session;

import ji18n.Language;

import jutils.Logger;
import jutils.BaseDialog;

import trader.common.Colors;

public class FAGroupsAndProfilesValidator {
    private BaseDialog m_dialog;
    private final Session m_control;
    
    public FAGroupsAndProfilesValidator() {
        m_control = Session.instance();
    }
    
    public FAController.FAData getFAData() {
        return m_control.faController().faData();
    }
    
    public void showValidator(FAListAction action) {
        m_dialog = new FAGroupsAndProfilesValidator$ValidatorDlg(this, m_control.mainFrame(), action, Language.get("Validate"));
        m_dialog.pack();
        Colors.applyTheme((RootPaneContainer) m_dialog);
        Logger.placeOnScreen(m_dialog);
        m_dialog.setVisible(true);
    }
    
    /**
     * Static accessor that lets the dialog reach the session's main frame.
     */
    static Session getControl(FAGroupsAndProfilesValidator validator) {
        return validator.m_control;
    }
    
}
