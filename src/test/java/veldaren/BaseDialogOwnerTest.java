package veldaren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import java.nio.file.Path;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import feature.configure.data_holders.GlobalConfigDialog;
import feature.messages.BaseMessage;

import jclient.ApplicationMode;
import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.MainWindow;

import trader.common.factory.ApplicationFactory;

/**
 * A dialog belongs to the frame it is made for, or to the main window when made for none; a dialog
 * made under a name is titled and named by it.
 */
class BaseDialogOwnerTest {
    @TempDir
    Path dir;

    @AfterEach
    void close() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows()) {
                if (w.isDisplayable() && !(w instanceof MainWindow)) {
                    w.dispose();
                }
            }
            if (MainWindow.getFrame() != null) {
                MainWindow.getFrame().close(false);
            }
        });
        ClientApplication.current().setValue("settingsDirectory", null);
    }

    @Test
    void dialogsAreOwnedByTheirFrameOrTheMainWindow() throws Exception {
        ClientApplication.current().setValue("settingsDirectory", dir.toString());
        SwingUtilities.invokeAndWait(() -> {
            ApplicationFactory.start("tester");
            JMenu file = MainWindow.getFrame().getJMenuBar().getMenu(0);
            for (Component c : file.getMenuComponents()) {
                if (c instanceof JMenuItem && "Global Configuration".equals(((JMenuItem) c).getText())) {
                    ((JMenuItem) c).doClick();
                }
            }
        });
        GlobalConfigDialog config = GlobalConfigDialog.getCurrent();
        assertNotNull(config);
        assertSame(ClientApplication.getMainFrame(), config.getOwner());

        BaseDialog[] unowned = new BaseDialog[1];
        SwingUtilities.invokeAndWait(() -> unowned[0] = new BaseDialog((Frame) null, false));
        assertSame(ClientApplication.getMainFrame(), unowned[0].getOwner());

        BaseDialog[] named = new BaseDialog[1];
        SwingUtilities.invokeAndWait(() -> named[0] = new portfolio.CloseVirtualDialog((JFrame) null,
                new BaseMessage(1, ApplicationMode.TRADING), new ErrorCodes()));
        assertEquals("Close Virtual", named[0].getTitle());
        assertEquals("Close Virtual", named[0].getName());
    }
}
