package obtator.teltelio;

import java.awt.Component;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import obtator.ji18n.Messages;
import obtator.trader.common.tag.Tag;

/**
 * Notice about the password: expired, about to expire, locked out. One at a time.
 */
public class PasswordDialog extends JDialog {
    private static PasswordDialog instance;
    private final Component ownerComponent;
    private final Runnable onClose;

    private PasswordDialog(Window owner, Component ownerComponent, String message, Runnable onClose) {
        super(owner, Messages.get("Password"), ModalityType.MODELESS);
        this.ownerComponent = ownerComponent;
        this.onClose = onClose;
        JEditorPane text = new JEditorPane("text/html", message);
        text.setEditable(false);
        text.addHyperlinkListener(new HyperlinkHandler(this));
        JPanel buttons = new JPanel();
        buttons.add(new JButton(new CloseAction(this, new Tag("Close"))));
        getContentPane().add(text, "Center");
        getContentPane().add(buttons, "South");
        pack();
        setLocationRelativeTo(ownerComponent);
    }

    public static PasswordDialog getInstance() {
        return instance;
    }

    public static void showDialog(String message, Component parent, Runnable onClose) {
        Window owner = parent == null ? null : SwingUtilities.getWindowAncestor(parent);
        instance = new PasswordDialog(owner, parent, message, onClose);
        instance.setVisible(true);
    }

    public static void showMessage(String message) {
        showDialog(message, null, null);
    }

    public static void showMessage(String message, Component parent, Runnable onClose) {
        showDialog(message, parent, onClose);
    }

    public static void showExpired(Component parent) {
        SwingUtilities.invokeLater(new PasswordExpiredNotice(parent));
    }

    public static void showExpiryWarning(long daysLeft, Component parent) {
        SwingUtilities.invokeLater(new PasswordExpiryNotice(daysLeft));
    }

    public static void close(PasswordDialog dialog) {
        if (dialog != null)
            dialog.dispose();
        if (instance == dialog)
            instance = null;
    }

    static void onClose(PasswordDialog dialog) {
        if (instance == dialog)
            instance = null;
        if (dialog.onClose != null)
            dialog.onClose.run();
    }

    static Component getOwnerComponent(PasswordDialog dialog) {
        return dialog.ownerComponent;
    }
}
