package jutils;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

/**
 * Dialog with a main component and OK and Cancel buttons. OK asks onOk() and closes when it
 * agrees; Cancel calls onCancel() and closes.
 */
public class BaseDialog extends JDialog {

    private final JButton okButton = new JButton("OK");
    private final JButton cancelButton = new JButton("Cancel");
    private boolean result;

    public BaseDialog(Window owner) {
        this(owner, false);
    }

    public BaseDialog(Window owner, boolean modal) {
        super(owner, modal ? DEFAULT_MODALITY_TYPE : ModalityType.MODELESS);
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new BorderLayout());
        okButton.addActionListener(new ActionForwarder(this));
        cancelButton.addActionListener(e -> cancel());
    }

    public boolean onOk() {
        return true;
    }

    public void onCancel() {
    }

    void handleAction() {
        if (onOk()) {
            result = true;
            dispose();
        }
    }

    private void cancel() {
        onCancel();
        result = false;
        dispose();
    }

    public JButton getOkButton() { return okButton; }
    public JButton getDefaultButton() { return okButton; }

    /** Does what the OK button does. */
    public void performOk() {
        handleAction();
    }

    public JButton okButton() { return okButton; }
    public JButton getCancelButton() { return cancelButton; }

    public void setButtonLabels(String ok, String cancel) {
        okButton.setText(ok);
        cancelButton.setText(cancel);
    }

    public void setMainComponent(JComponent main) {
        getContentPane().add(main, BorderLayout.CENTER);
    }

    /** Puts the component above the OK and Cancel buttons. */
    public void setContent(JComponent main) {
        setMainComponent(main);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(okButton);
        buttons.add(cancelButton);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        getRootPane().setDefaultButton(okButton);
    }

    public void placeOnScreen() { Logger.placeOnScreen(this); }
    /** Does what OK does: closes the dialog when onOk accepts it. */
    public void confirm() { handleAction(); }
    public void positionDialog() { Logger.placeOnScreen(this); }
    public void centerOnOwner() { Logger.placeOnScreen(this); }
    public void centerOnParent() { Logger.placeOnScreen(this); }

    /** Shows the dialog modally; true when it was closed with OK. */
    public boolean showAndWait() {
        result = false;
        setModal(true);
        setVisible(true);
        return result;
    }
}
