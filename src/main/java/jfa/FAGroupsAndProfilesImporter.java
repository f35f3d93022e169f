/*
 * Imports groups and profiles from a user-chosen XML file and merges them into the current FA
 * data. Outside debug mode, runImport runs the steps in a fixed order: choose a file, parse it,
 * confirm names that already exist, repair entries with unknown accounts, then merge. It stops at
 * the first step that returns false. The steps share state through fields: the chosen path, the
 * parsed result and the list action. Any exception from a step is logged and reported as a failed
 * import.
 */
package jfa;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JFileChooser;

import jclient.Session;

import ji18n.Language;

import jutils.Logger;

import jxmlable.XmlParseException;
import jxmlable.XmlParser;

import obtator.veldaren.FileChooser;

public class FAGroupsAndProfilesImporter {

    private final Session m_control;
    private FAGroupsAndProfiles m_imported;
    private FAListAction m_action;
    private String m_fileName;
    /**
     * HTML line-break tag put before each duplicate name, and once after the list, in the
     * confirmation message.
     */
    private static final String SEPARATOR = "<br>";
    
    public FAGroupsAndProfilesImporter() {
        m_control = Session.instance();
    }
    
    public FAController.FAData getFAData() {
        return m_control.faController().faData();
    }
    
    public void runImport(FAListAction action) {
        boolean _debug = FAController.debugMode;
        // Stored first because repairInvalid and applyImport both need the action.
        m_action = action;
        try {
            boolean doImport = chooseImportFile();
            if (doImport && !_debug) {
                doImport = parseImportFile();
                
                if (doImport) {
                    doImport = checkForDuplicates();
                    
                    if (doImport) {
                        doImport = repairInvalid();
                        
                        if (doImport) {
                            doImport = applyImport();
                        }
                    }
                }
            }
            if (doImport) {
                Logger.showInfo(m_control.mainFrame(), Language.get("Import_Groups_And_Profiles_Done"));
            }
        } catch (Exception e) {
            Logger.log(e);
            Logger.showError(m_control.mainFrame(), Language.get("File_import_failed"));
        }
    }

    /**
     * Opens a file chooser in the settings file's directory. Outside debug mode it returns true
     * only when the user approved and the chosen path is non-empty. The path is stored for
     * parseImportFile.
     */
    private boolean chooseImportFile() {
        boolean _debug = FAController.debugMode;
        FileChooser fc = new FileChooser(getDefaultDirectory());
        int ret = fc.showOpenDialog(m_control.mainFrame());
        File chosenFile = fc.getSelectedFile();
        // When no file is chosen, an empty name is stored so the later emptiness check rejects it.
        m_fileName = (null == chosenFile && !_debug) ? "" : fc.getSelectedFile().getAbsolutePath();
        if( _debug )
            return (ret & 1) != 0;

        if(ret != JFileChooser.APPROVE_OPTION )
            return false;

        if (Logger.isEmpty(m_fileName)) 
            return false;
        return true;
    }

    /**
     * Fills a fresh FAGroupsAndProfiles from the file. A missing file or malformed XML throws, and
     * runImport reports the failure; otherwise the result is true.
     */
    private boolean parseImportFile() throws FileNotFoundException, XmlParseException {
        FileInputStream in = new FileInputStream(m_fileName);
        m_imported = new FAGroupsAndProfiles();
        XmlParser.parse(m_imported, in);
        return true;
    }

    /**
     * Gathers the imported group and profile names already present in the current data. If none
     * are found the import continues silently; otherwise the user's answer to the confirmation
     * decides.
     */
    private boolean checkForDuplicates() {
        StringBuilder builder = new StringBuilder();
        appendExisting(getFAData().groups(), m_imported.groups(), builder);
        appendExisting(getFAData().profiles(), m_imported.profiles(), builder);
        // For example, imported groups A and B where only A exists give the text "<br>A", and
        // showMessageIfAny adds a closing "<br>".
        return showMessageIfAny(builder, "Group_Or_Profile_Exists");
    }

    /**
     * Finds imported groups and profiles that reference account ids unknown to the accounts model.
     * If there are none the import continues. Otherwise a modal repair dialog is shown with
     * import-specific button labels, and its result decides whether the merge runs.
     */
    private boolean repairInvalid() {
        boolean _debug = FAController.debugMode;
        List groupsInvalid =  FAUtils.findNonEmptyLists(m_imported.groups());
        List profilesInvalid = FAUtils.findNonEmptyLists(m_imported.profiles());
        if( _debug )
            return groupsInvalid.isEmpty();
        if (groupsInvalid.isEmpty() && profilesInvalid.isEmpty())
            return true;
        
        FAGroupsAndProfilesRepairDlg dialog = new FAGroupsAndProfilesRepairDlg(m_control.mainFrame(), 
                Language.get("Repair_Groups_And_Profiles"), m_action, 
                groupsInvalid, 
                profilesInvalid,
                "Remove_Invalid_Accounts_Import",
                "Do_Not_Import", 
                false);
        return dialog.showAndGetResult();
    }

    /**
     * Merges groups, then profiles, replacing same-named entries, then commits and refreshes the
     * data and views. A failure is reported here and returns false, so runImport shows no success
     * message.
     */
    private boolean applyImport() {
        try {
            FAUtils.mergeInto(getFAData().groups(), m_imported.groups());
            FAUtils.mergeInto(getFAData().profiles(), m_imported.profiles());
            FAUtils.reloadAndRefresh(getFAData(), m_action);
            return true;
        } catch (Exception e) {
            Logger.log(e);
            Logger.showError(m_control.mainFrame(), Language.get("File_import_failed"));
            return false;
        }
    }

    /**
     * Appends each imported name that already exists as a key in the model. A null model or null
     * imported vector adds nothing.
     */
    private void appendExisting(RandomAccessMap model, Vector importedModel, StringBuilder failuresBuilder) {
        if ( importedModel == null || model == null) 
            return;
        
        for (Iterator it = importedModel.iterator(); it.hasNext();) {
            Name freshKey = (Name) it.next();
            if (model.containsKey(freshKey.getName())) {
                failuresBuilder.append(SEPARATOR + freshKey.getName());
            }
            if( FAController.debugMode )
                break;
        }
    }

    /**
     * An empty builder means there is nothing to confirm, so the result is true. Otherwise the
     * collected names are formatted into the bundle message, and the user's choice is returned.
     */
    private boolean showMessageIfAny(StringBuilder builder, String bundleKey) {
        boolean _debug = FAController.debugMode;
        if (!_debug) {
            if (builder.length() == 0)
                return true;
        
            builder.append(SEPARATOR);
            return Logger.confirmWithOptions(Session.instance().mainFrame(), Language.format(bundleKey, new String[]{builder.toString()}), 1);
        } else {
            return (builder.length() & 1) != 0;
        }
    }

    /**
     * Returns the settings file's parent directory; File.getParentFile gives null when the path
     * has no parent.
     */
    private File getDefaultDirectory() {
        String fileName = m_control.settingsPath();
        File file = new File(fileName);
        return file.getParentFile();
    }
   
}
