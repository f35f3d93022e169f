package jclient;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * The dialogs the program shows: each dialog that opens is remembered, the last one can be shown
 * again; also the program's new features dialog.
 */
public class DialogManager implements AWTEventListener {

    private Dialog lastUsed;
    private JDialog newFeatures;

    public DialogManager() {
        if (!GraphicsEnvironment.isHeadless()) {
            Toolkit.getDefaultToolkit().addAWTEventListener(this, AWTEvent.WINDOW_EVENT_MASK);
        }
    }

    public void eventDispatched(AWTEvent event) {
        if (event.getID() == WindowEvent.WINDOW_OPENED && event.getSource() instanceof Dialog) {
            dialogShown((Dialog) event.getSource());
        }
    }

    /** Remembers the dialog as the last one the program showed. */
    public synchronized void dialogShown(Dialog dialog) {
        lastUsed = dialog;
    }

    public synchronized Dialog getLastUsedDialog() {
        return lastUsed;
    }

    /** Shows the last dialog the program showed again (modal or not); false when there was none. */
    public boolean showLastUsedDialog(boolean modal) {
        Dialog dialog = getLastUsedDialog();
        if (dialog == null) {
            return false;
        }
        show(dialog, modal);
        return true;
    }

    /** Shows the new features dialog (modal or not). */
    public void showNewFeaturesDialog(boolean modal) {
        SwingUtilities.invokeLater(() -> {
            if (newFeatures == null) {
                Window owner = ClientApplication.getInstance().getMainWindow();
                newFeatures = new JDialog(owner, "New Features");
                JLabel text = new JLabel("No new features in this version");
                text.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
                newFeatures.getContentPane().add(text, BorderLayout.CENTER);
                newFeatures.pack();
                newFeatures.setLocationRelativeTo(owner);
            }
            show(newFeatures, modal);
        });
    }

    private static void show(final Dialog dialog, final boolean modal) {
        SwingUtilities.invokeLater(() -> {
            if (!dialog.isVisible()) {
                dialog.setModalityType(modal ? Dialog.ModalityType.APPLICATION_MODAL : Dialog.ModalityType.MODELESS);
            }
            dialog.setVisible(true);
            dialog.toFront();
        });
    }
}
