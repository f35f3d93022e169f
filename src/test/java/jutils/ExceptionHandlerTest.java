package jutils;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.Test;

class ExceptionHandlerTest {

    @Test
    void exceptionOnEventThreadIsLoggedAndShown() throws Exception {
        Assumptions.assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display (xvfb)");
        ExceptionHandler.install();
        String text = "edt-failure-" + System.nanoTime();

        EventQueue.invokeLater(() -> {
            throw new IllegalStateException(text);
        });

        JDialog dialog = null;
        for (int i = 0; i < 100 && dialog == null; i++) {
            Thread.sleep(50);
            dialog = findErrorDialog(text);
        }
        assertNotNull(dialog, "error dialog shown");
        JDialog shown = dialog;
        EventQueue.invokeAndWait(shown::dispose);

        Logger.flush();
        String log = new String(Files.readAllBytes(Paths.get(Logger.currentLogFile())), StandardCharsets.UTF_8);
        assertTrue(log.contains(text), "exception logged");
    }

    private static JDialog findErrorDialog(String text) {
        for (Window w : Window.getWindows()) {
            if (w instanceof JDialog && w.isShowing()) {
                JOptionPane pane = findPane(((JDialog) w).getContentPane());
                if (pane != null && String.valueOf(pane.getMessage()).contains(text)) {
                    return (JDialog) w;
                }
            }
        }
        return null;
    }

    private static JOptionPane findPane(java.awt.Container c) {
        for (java.awt.Component child : c.getComponents()) {
            if (child instanceof JOptionPane) {
                return (JOptionPane) child;
            }
            if (child instanceof java.awt.Container) {
                JOptionPane p = findPane((java.awt.Container) child);
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }
}
