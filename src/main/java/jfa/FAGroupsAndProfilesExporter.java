/*
 * Opens the export dialog over the session's main frame, keeping the session taken at construction
 * and exposing its FA data. A static accessor hands that session to the dialog.
 */
package jfa;

import javax.swing.RootPaneContainer;

import jclient.Session;

import ji18n.Language;

import jutils.Logger;

import trader.common.Colors;

public class FAGroupsAndProfilesExporter {
    private FAGroupsAndProfilesExporter$ExportDlg m_dialog;
	private final Session m_control;
	
    public FAGroupsAndProfilesExporter() {
		m_control = Session.instance();
	}
    
    public FAController.FAData getFAData() {
        return m_control.faController().faData();
    }
    
	public void showExportDialog() {
		m_dialog = new FAGroupsAndProfilesExporter$ExportDlg(this, m_control.mainFrame(), Language.get("Export_Groups_And_Profiles"));
		m_dialog.pack();
		Colors.applyTheme((RootPaneContainer) m_dialog);
		Logger.placeOnScreen(m_dialog);
		m_dialog.setVisible(true);
	}

    /**
     * Static package-level accessor that lets the dialog reach the session's main frame for its
     * messages.
     */
    static Session getControl(FAGroupsAndProfilesExporter exporter) {
        return exporter.m_control;
    }
}
