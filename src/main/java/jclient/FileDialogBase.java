package jclient;

import java.awt.Component;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import jutils.BaseDialog;

import obtator.veldaren.FileChooser;

import trader.common.DialogMode;

/**
 * A dialog that reads or writes a file: a path field, its label and a browse button that picks
 * the file; the subclass builds the content around them.
 */
public abstract class FileDialogBase extends BaseDialog {

    private final DialogMode mode;
    private final JLabel pathLabel = new JLabel("File");
    private final JTextField pathField = new JTextField(30);
    private final JButton browseButton = new JButton("Browse...");

    public FileDialogBase(JFrame parent, String title, DialogMode mode) {
        super(parent, true);
        this.mode = mode;
        setTitle(title);
        pathField.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                updateOkButton();
            }

            public void removeUpdate(DocumentEvent e) {
                updateOkButton();
            }

            public void changedUpdate(DocumentEvent e) {
                updateOkButton();
            }
        });
        browseButton.addActionListener(e -> browse());
    }

    protected abstract Component getContentComponent();

    protected abstract void buildContent();

    protected void updateOkButton() {
        okButton().setEnabled(pathField.getText().trim().length() > 0);
    }

    public JLabel pathLabel() {
        return pathLabel;
    }

    public JTextField pathField() {
        return pathField;
    }

    public JButton browseButton() {
        return browseButton;
    }

    /** The folder of the settings file, else the user's home. */
    public File defaultDirectory() {
        File dir = new File(Session.instance().settingsPath()).getParentFile();
        return dir != null ? dir : new File(System.getProperty("user.home"));
    }

    /** Lets the user pick the file, starting at the path of the field. */
    void browse() {
        File current = new File(pathField.getText());
        FileChooser chooser = new FileChooser(current.getParentFile() != null ? current.getParentFile() : defaultDirectory());
        chooser.setSelectedFile(current);
        int ret = mode == DialogMode.SAVE ? chooser.showSaveDialog(getContentComponent()) : chooser.showOpenDialog(getContentComponent());
        if (ret == JFileChooser.APPROVE_OPTION && chooser.getSelectedFile() != null) {
            pathField.setText(chooser.getSelectedFile().getAbsolutePath());
        }
    }
}
