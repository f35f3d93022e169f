package trader.common.factory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.Toolkit;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jclient.ClientApplication;
import jclient.MainWindow;

class ApplicationFactoryTest {
    @TempDir
    Path dir;

    @AfterEach
    void closeMainWindow() throws Exception {
        onEventThread(() -> {
            MainWindow window = MainWindow.getFrame();
            if (window != null) {
                window.close(false);
            }
            return null;
        });
        ClientApplication.current().setValue("settingsDirectory", null);
    }

    @Test
    void theMainWindowShowsAfterTheStartAndComesBackWhereItWasClosed() throws Exception {
        ClientApplication.current().setValue("settingsDirectory", dir.toString());

        MainWindow first = onEventThread(() -> {
            ApplicationFactory.start("tester");
            return MainWindow.getFrame();
        });
        assertNotNull(first);
        assertTrue(first.isShowing());
        assertNotNull(first.getJMenuBar());
        settle();

        Rectangle moved = new Rectangle(140, 90, 820, 560);
        onEventThread(() -> {
            first.setBounds(moved);
            return null;
        });
        settle();
        onEventThread(() -> {
            first.close(false);
            return null;
        });
        assertTrue(Files.readString(dir.resolve(AbstractFrameFactory.LAYOUT_FILE)).contains("bounds=140,90,820,560"));

        MainWindow second = onEventThread(() -> {
            ApplicationFactory.start("tester");
            return MainWindow.getFrame();
        });
        settle();
        assertNotSame(first, second);
        assertTrue(second.isShowing());
        assertEquals(moved, onEventThread(second::getBounds));
    }

    @Test
    void aLayoutThatCannotBeReadLeavesTheDefaultWindow() throws Exception {
        Files.createDirectories(dir.resolve(AbstractFrameFactory.LAYOUT_FILE));
        ClientApplication.current().setValue("settingsDirectory", dir.toString());

        MainWindow window = onEventThread(() -> {
            ApplicationFactory.start("tester");
            return MainWindow.getFrame();
        });

        assertTrue(window.isShowing());
        assertEquals(new java.awt.Dimension(1000, 700), window.getSize());
    }

    /** Lets the window system answer the last move before the next step. */
    private static void settle() throws Exception {
        Toolkit.getDefaultToolkit().sync();
        Thread.sleep(300);
        onEventThread(() -> null);
    }

    private static <T> T onEventThread(Callable<T> task) throws Exception {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Exception> failure = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(task.call());
            } catch (Exception e) {
                failure.set(e);
            }
        });
        if (failure.get() != null) {
            throw failure.get();
        }
        return result.get();
    }
}
