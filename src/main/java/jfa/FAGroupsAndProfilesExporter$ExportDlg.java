/*
 * Builds a save dialog that writes a chosen set of profiles and groups to an XML file. Both lists
 * show the names from the current FA data. On OK the selected names are matched back to their data
 * entries and wrapped in an FAGroupsAndProfiles. XmlGenerator serializes that object, and the XML
 * is written over the chosen path. The outer exporter supplies the data and the session whose main
 * frame parents the confirmation and result messages. A write failure is logged, reported and
 * turned into a false return from onOk.
 */
package jfa;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.RootPaneContainer;

import jclient.FileDialogBase;

import ji18n.Language;

import veldaren.SelectableList;

import jutils.Logger;
import jutils.MarketCalendar;

import jxmlable.XmlGenerator;

import trader.common.DialogMode;
import trader.common.Colors;

import obtator.jutils.DebugFlags;
import obtator.jutils.FileUtils;

// inner
class FAGroupsAndProfilesExporter$ExportDlg extends FileDialogBase {
    
    /**
     * Multi-select list of profile names. Its selection at OK time decides which profiles are
     * written; the groups list below works the same way.
     */
    private final SelectableList m_profiles;
    private final SelectableList m_groups;
    /**
     * Outer object that supplies the FA data and, through its static accessor, the session.
     */
    final FAGroupsAndProfilesExporter exporter;

    /**
     * Both lists start with every name selected, so a plain OK exports everything. The path field
     * is prefilled with the default directory plus a dated file name. The dialog packs, themes and
     * places itself; showExportDialog shows it.
     */
    public FAGroupsAndProfilesExporter$ExportDlg(FAGroupsAndProfilesExporter dlg, JFrame parent, String title) {
        super(parent, title, DialogMode.SAVE);
        this.exporter = dlg;
        
        m_profiles = new SelectableList(FAUtils.toNameArray(dlg.getFAData().profiles().values()), true);
        m_profiles.setAllSelected(true);
        m_groups = new SelectableList(FAUtils.toNameArray(dlg.getFAData().groups().values()), true);
        m_groups.setAllSelected(true);
        pathField().setText(defaultDirectory().getAbsolutePath() + File.separator + defaultFileName());
        buildContent();
        pack();
        Colors.applyTheme((RootPaneContainer) this);
        Logger.placeOnScreen(this);
    }

    /**
     * Joins "export", the calendar's current date stamp and ".xml" with dots, so the default name
     * carries the stamp of when the dialog was opened.
     */
    private String defaultFileName() {
        MarketCalendar cal = new MarketCalendar();
        return "export" + "."+ cal.dateStamp() + ".xml";
    }

    @Override
    protected Component getContentComponent() {
        // The base class uses the dialog itself as the content component.
        return this;
    }

    @Override
    protected void buildContent() {
        boolean _debug = FAController.debugMode;
        JPanel content = new JPanel();
        content.setPreferredSize(new Dimension(400, 300));
        content.setSize(new Dimension(400, 300));
        GridBagLayout gb = new GridBagLayout();
        content.setLayout(gb);
        GridBagConstraints c = new GridBagConstraints();
        c.fill = GridBagConstraints.BOTH;
        c.anchor = GridBagConstraints.NORTHWEST;
        // With weighty 1, the lists row takes all spare height; weighty is reset to 0 before the
        // path row is added, so that row keeps its preferred height.
        c.weighty = 1.0;
        
        JPanel inputsPanel = new JPanel();
        {
            gb.setConstraints(inputsPanel, c);
            content.add(inputsPanel);
        }
        c.weightx = 1.0;
        c.weighty = 0;
        c.gridy   = 1;
        // A gridheight of 0 is GridBagConstraints.REMAINDER, which makes the path row the last
        // cell in its column.
        c.gridheight = 0;
        c.insets = new Insets(5, 5, 5, 5);
        JPanel pathsPanel = createInputRow(pathLabel(), pathField(), browseButton());
        {
            gb.setConstraints(pathsPanel, c);
            content.add(pathsPanel);
        }
        
        // inputs panel layout
        GridBagConstraints c_inputs = new GridBagConstraints();
        c_inputs.insets = new Insets(5, 5, 5, 5);
        c_inputs.fill = GridBagConstraints.BOTH;
        c_inputs.gridheight = 0;
        c_inputs.weightx = 1.0;
        c_inputs.weighty = 1.0;
        // GridBagLayout keeps constraints per component, so the same instance can also lay out
        // inputsPanel's children.
        inputsPanel.setLayout(gb);
        FAUtils.layoutLists(inputsPanel, gb, c_inputs, m_groups, m_profiles);
        
        // init ok button
        updateOkButton();
        setTitle(Language.get("Export_Groups_And_Profiles"));
        content.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        setContent((JComponent) content);
        pack();

        if( _debug ) {
            DebugFlags.enabled = !DebugFlags.enabled;
        }
    }

    /**
     * Places the label in column 0 at its natural width, the text field across columns 1–2 taking
     * all extra width, and the button in column 3. Because one constraints object is reused,
     * weightx, gridwidth and fill are reset before each add.
     */
    private JPanel createInputRow(JLabel label, JTextField textField, JButton button) {
        JPanel rowPanel = new JPanel(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        
        c.insets = new Insets(5, 5, 10, 5);
        c.gridx = 0;
        c.gridy = 0;
        c.weightx = 0;
        c.anchor = GridBagConstraints.EAST;
        rowPanel.add(label, c);
        
        c.gridx = 1;
        c.weightx = 1.0;
        c.gridwidth = 2;
        c.anchor = GridBagConstraints.CENTER;
        c.fill = GridBagConstraints.HORIZONTAL;
        rowPanel.add(textField, c);
        
        c.gridx = 3;
        c.weightx = 0;
        c.gridwidth = 1;
        c.fill = GridBagConstraints.NONE;
        rowPanel.add(button, c);
        
        return rowPanel;
    }

    @Override
    protected void updateOkButton() {
        // Outside debug mode, OK is enabled only when the trimmed path is non-empty; in debug mode
        // the test is inverted.
        okButton().setEnabled(pathField().getText().trim().equals("") ? FAController.debugMode : !FAController.debugMode);
    }
    
    @Override
    public boolean onOk() {
        boolean _debug = FAController.debugMode;
        try {
            String fileName = pathField().getText();
            if( _debug ) {
                if( !FileUtils.exists(fileName) )
                    return false;
            } else if( FileUtils.exists(fileName) )
                if( !Logger.confirm((Component) FAGroupsAndProfilesExporter.getControl(exporter).mainFrame(), Language.get("Control_Prt_2")))
                    return false;
            
            // Keeps the data entries whose names are selected, in data order; an empty selection
            // yields an empty vector, and the file is still written.
            Vector profiles = FAUtils.filterNamesBySelection(m_profiles.getSelectedValues(), exporter.getFAData().profiles().values());
            Vector groups   = FAUtils.filterNamesBySelection(m_groups.getSelectedValues(), exporter.getFAData().groups().values());
            FAGroupsAndProfiles config = new FAGroupsAndProfiles(profiles, groups);
            
            String xml = XmlGenerator.getXml(config);
            // Opening with append false truncates an existing file. getBytes uses the platform
            // default charset.
            FileOutputStream stream = new FileOutputStream(fileName, false);
            stream.write(xml.getBytes());
            stream.close();
            
        } catch (IOException e) {
            // An IOException from opening or writing lands here, and the error is shown relative
            // to the browse button.
            Logger.log(e);
            Logger.showError(browseButton(), Language.get("File_export_failed"));
            return false;
        }
        
        Logger.showInfo(FAGroupsAndProfilesExporter.getControl(exporter).mainFrame(), Language.get("Export_Groups_And_Prifules_Done"));
        return true;
    }
    
}
