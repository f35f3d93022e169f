package feature.messages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import belvalio.Settings;

import jclient.ClientApplication;

class DontShowAgainTest {

    @TempDir
    Path dir;

    @AfterEach
    void switchOn() {
        MessageFactory.CONFIRM_EXPORT.setActive(true);
    }

    private static <T extends Component> T find(Container parent, Class<T> type, String text) {
        for (Component c : parent.getComponents()) {
            if (type.isInstance(c) && (text == null || text.equals(((AbstractButton) c).getText()))) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                T found = find((Container) c, type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static JDialog shownDialog() throws Exception {
        for (int i = 0; i < 100; i++) {
            JDialog[] shown = new JDialog[1];
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows()) {
                    if (w instanceof JDialog && w.isShowing()) {
                        shown[0] = (JDialog) w;
                    }
                }
            });
            if (shown[0] != null) {
                return shown[0];
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no dialog shown");
    }

    /** Answering yes with the box ticked switches the confirmation off, and a restart reads it back. */
    @Test
    void aConfirmationSwitchedOffStaysOffAfterARestart() throws Exception {
        ClientApplication app = ClientApplication.getInstance();
        app.register(Settings.class, new Settings());
        CompletableFuture<Boolean> answer = CompletableFuture.supplyAsync(() -> MessageFactory.CONFIRM_EXPORT.confirmText("Export?"));
        JDialog dialog = shownDialog();
        SwingUtilities.invokeAndWait(() -> {
            find(dialog.getContentPane(), JCheckBox.class, null).doClick();
            find(dialog.getContentPane(), AbstractButton.class, "Yes").doClick();
        });
        assertTrue(answer.get(5, TimeUnit.SECONDS));
        assertFalse(MessageFactory.CONFIRM_EXPORT.isActive());

        File file = dir.resolve("settings.properties").toFile();
        new MessageSettingsStore(app).save();
        app.getSettings().save(file);

        // the next run: messages start switched on, then the settings are read
        MessageFactory.CONFIRM_EXPORT.setActive(true);
        app.register(Settings.class, new Settings());
        app.getSettings().load(file);
        new MessageSettingsStore(app).load();
        assertFalse(MessageFactory.CONFIRM_EXPORT.isActive());
        assertTrue(MessageFactory.CONFIRM_EXPORT.confirmText("Export?"));
    }

    /** The user's order info messages read at the start are written back at exit. */
    @Test
    void orderInfoMessagesSurviveARestart() {
        ClientApplication app = ClientApplication.getInstance();
        app.register(Settings.class, new Settings());
        app.getSettings().put("OrderInfoMessages", "ORD=Check the size_;_true_,_");
        MessageSettingsStore start = new MessageSettingsStore(app);
        start.load();
        assertEquals("Check the size", start.getMessages().getAll()[0].getMessage());
        assertTrue(start.getMessages().getAll()[0].isActive());

        app.getSettings().put("OrderInfoMessages", "");
        new MessageSettingsStore(app).save();
        assertEquals("ORD=Check the size_;_true_,_", app.getSettings().getValue("OrderInfoMessages"));
    }
}
