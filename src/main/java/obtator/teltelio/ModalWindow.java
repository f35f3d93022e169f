package obtator.teltelio;

import java.awt.BorderLayout;
import java.awt.Window;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import obtator.jutils.CancellableWindow;

/**
 * Modal prompt showing the server's image challenge and taking the response.
 */
public class ModalWindow extends JDialog implements CancellableWindow {
    private final JLabel image = new JLabel();
    private final JTextField field = new JTextField(12);
    private final JButton ok = new JButton();
    private DialogResult result;
    private boolean cancelled;

    private ModalWindow(Window owner) {
        super(owner, "Security code", ModalityType.APPLICATION_MODAL);
        ok.setAction(new ConfirmAction(this, "OK"));
        ok.setEnabled(false);
        JButton cancel = new JButton(new CancelAction(this, "Cancel"));
        field.getDocument().addDocumentListener(new CurrentDocumentListener(this));
        JPanel buttons = new JPanel();
        buttons.add(ok);
        buttons.add(cancel);
        getContentPane().add(image, BorderLayout.NORTH);
        getContentPane().add(field, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
    }

    public static ModalWindow create(Window owner, BufferedImage img) {
        ModalWindow w = new ModalWindow(owner);
        w.setImage(img);
        return w;
    }

    public void setImage(BufferedImage img) {
        image.setIcon(img == null ? null : new ImageIcon(img));
        pack();
        setLocationRelativeTo(getOwner());
    }

    /** Shows the window until the user answers. */
    public DialogResult getResult() {
        result = null;
        setVisible(true);
        return result == null ? new DialogResult(null, cancelled, !cancelled) : result;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    static void confirm(ModalWindow w) {
        w.result = new DialogResult(w.field.getText(), false, false);
        w.setVisible(false);
    }

    static void cancel(ModalWindow w) {
        w.cancelled = true;
        w.result = new DialogResult(null, true, false);
        w.setVisible(false);
    }

    static void documentChanged(ModalWindow w) {
        w.ok.setEnabled(w.field.getText().trim().length() > 0);
    }
}
