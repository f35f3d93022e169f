package pelbetec.privatehk;

import java.awt.BorderLayout;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import jclient.ClientApplication;

import jfix.FieldEncoder;
import jfix.FixNewsType;
import jfix.MessageHandler;

/**
 * A group of the console's actions: test bulletins and news messages, handed to the program as
 * if the server had sent them.
 */
class PrivateHotkeyGroup {
    final SimulationMgr owner;

    PrivateHotkeyGroup(final SimulationMgr owner) {
        this.owner = owner;
    }

    /**
     * A test bulletin (the text typed, or "Test bulletin N") goes to the bulletins as the server's
     * would; a popup kind is shown in a window as well.
     */
    static void sendTestBulletinAccess(final ClientApplication app, final String text, final FixNewsType type, final int id) {
        final String message = text == null || text.trim().isEmpty() ? "Test bulletin " + id : text;
        deliver(app, message, type);
    }

    /** The end-of-day bulletin, as the server sends it when the trading day closes. */
    static void sendEodBulletinAccess(final ClientApplication app) {
        deliver(app, "End of day: the trading day has closed; day orders that did not fill have expired", FixNewsType.BBSMSG);
    }

    /** A test news message: its text (HTML for the HTML kinds) goes to the bulletins, a popup kind is shown in a window. */
    static void sendTestNewsAccess(final ClientApplication app, final String text, final FixNewsType type) {
        final String message = text == null || text.trim().isEmpty()
                ? (type.isHtml() ? "<html><b>Test news</b> message</html>" : "Test news message") : text;
        deliver(app, message, type);
    }

    private static void deliver(final ClientApplication app, final String message, final FixNewsType type) {
        StringBuilder sb = new StringBuilder();
        FieldEncoder.writeString(sb, 35, "B");
        FieldEncoder.writeString(sb, 148, type.isHtml() ? message.replaceAll("<[^>]*>", "") : message);
        app.dispatch(new MessageHandler(sb.toString()));
        if (type.isPopup()) {
            SwingUtilities.invokeLater(() -> showPopup(message, type.isHtml()));
        }
    }

    private static void showPopup(final String message, final boolean html) {
        JDialog dialog;
        if (html) {
            dialog = new JDialog(ClientApplication.getMainFrame(), "News");
            JEditorPane pane = new JEditorPane("text/html", message);
            pane.setEditable(false);
            dialog.getContentPane().add(new JScrollPane(pane), BorderLayout.CENTER);
            dialog.setSize(400, 250);
        } else {
            dialog = new JOptionPane(message, JOptionPane.INFORMATION_MESSAGE).createDialog(ClientApplication.getMainFrame(), "Bulletin");
            dialog.setModal(false);
        }
        dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        dialog.setLocationRelativeTo(ClientApplication.getMainFrame());
        dialog.setVisible(true);
    }
}
