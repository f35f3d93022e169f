package trader.common.factory;

import static jclient.StandInServer.onEventThread;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import feature.messages.MessageFactory;
import feature.welcome.WindowZOrderManager;

import jclient.ClientApplication;
import jclient.MainWindow;
import jclient.page.PageActions;

import jcolumn.QuoteMonitorPanel;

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
        Path layout = dir.resolve(AbstractFrameFactory.LAYOUT_FILE);
        assertTrue(Files.readString(layout).contains("bounds=140,90,820,560"));
        // a window saved open that no page can make again
        Files.writeString(layout, Files.readString(layout).replace("count=1", "count=2")
                + "1.name=Tabbed Window\n1.id=GONE-1\n1.type=GONE\n1.open=true\n");

        MainWindow second = onEventThread(() -> {
            ApplicationFactory.start("tester");
            return MainWindow.getFrame();
        });
        settle();
        assertNotSame(first, second);
        assertTrue(second.isShowing());
        assertEquals(moved, onEventThread(second::getBounds));
        // the stacking order waits for it only until the restore times out
        assertFalse(onEventThread(() -> WindowZOrderManager.getInstance().isLocked()));
        for (int i = 0; i < 120 && !onEventThread(() -> WindowZOrderManager.getInstance().isLocked()); i++) {
            Thread.sleep(100);
        }
        assertTrue(onEventThread(() -> WindowZOrderManager.getInstance().isLocked()));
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

    /** The server's notice of the logon shows over the main window; ticked off, it stays off after a restart. */
    @Test
    void aServerNoticeSwitchedOffIsNotShownAtTheNextStart() throws Exception {
        ClientApplication.current().setValue("settingsDirectory", dir.toString());
        ClientApplication.current().setValue("startupMessage", "Markets close early today");
        try {
            MainWindow main = onEventThread(() -> {
                ApplicationFactory.start("tester");
                return MainWindow.getFrame();
            });
            JDialog notice = waitForDialog("Markets close early today");
            assertSame(main, notice.getOwner());
            onEventThread(() -> {
                find(notice.getContentPane(), JCheckBox.class, null).doClick();
                find(notice.getContentPane(), JButton.class, "OK").doClick();
                return null;
            });
            settle();
            assertFalse(MessageFactory.NOTICE.isActive());
            onEventThread(() -> {
                main.close(false);
                return null;
            });

            // the next run starts with the message on, then reads the settings
            MessageFactory.NOTICE.setActive(true);
            onEventThread(() -> {
                ApplicationFactory.start("tester");
                return null;
            });
            settle();
            assertFalse(MessageFactory.NOTICE.isActive());
            assertNull(onEventThread(() -> shownDialog("Markets close early today")));
        } finally {
            ClientApplication.current().setValue("startupMessage", null);
            MessageFactory.NOTICE.setActive(true);
        }
    }

    /**
     * A quote monitor with a row and the trades window, opened from the View menu's page actions,
     * come back at the next start at their places, the row in the monitor, stacked as they were
     * last brought to the front (the monitor over the trades opened after it).
     */
    @Test
    void thePageWindowsComeBackAtTheirPlacesWithTheirRowsInTheirStackingOrder() throws Exception {
        ClientApplication.current().setValue("settingsDirectory", dir.toString());
        Rectangle quoteBounds = new Rectangle(300, 760, 400, 200);
        Rectangle tradesBounds = new Rectangle(750, 760, 400, 200);
        try {
            MainWindow first = onEventThread(() -> {
                ApplicationFactory.start("tester");
                PageActions.QUOTE.actionPerformed(null);
                find(shownFrame("Quote Monitor"), QuoteMonitorPanel.class, null).addSymbol("IBM");
                PageActions.TABLE.actionPerformed(null);
                return MainWindow.getFrame();
            });
            // moved once the window system has shown them
            settle();
            onEventThread(() -> {
                shownFrame("Quote Monitor").setBounds(quoteBounds);
                shownFrame("Trades").setBounds(tradesBounds);
                return null;
            });
            settle();
            // a click brings the monitor to the front; the windows are tracked once the start's restore ended, and the
            // monitor may have had the focus since then: the trades window is clicked first
            for (int i = 0; i < 120 && !onEventThread(() -> WindowZOrderManager.getInstance().isLocked()); i++) {
                Thread.sleep(100);
            }
            clickToFront(tradesBounds, "Trades");
            clickToFront(quoteBounds, "Quote Monitor");
            onEventThread(() -> {
                first.close(false);
                shownFrame("Quote Monitor").dispose();
                shownFrame("Trades").dispose();
                return null;
            });

            onEventThread(() -> ApplicationFactory.start("tester"));
            settle();
            Frame quote = onEventThread(() -> shownFrame("Quote Monitor"));
            Frame trades = onEventThread(() -> shownFrame("Trades"));
            assertEquals(quoteBounds, onEventThread(quote::getBounds));
            assertEquals(tradesBounds, onEventThread(trades::getBounds));
            assertEquals("IBM", onEventThread(() -> find(quote, QuoteMonitorPanel.class, null)
                    .getModel().contracts().get(0).getSymbol()));
            java.util.List stack = onEventThread(() -> WindowZOrderManager.getInstance().getWindows());
            assertTrue(stack.indexOf(trades) >= 0 && stack.indexOf(trades) < stack.indexOf(quote));
            // every saved window is back, so the restore ends without waiting for the timeout
            for (int i = 0; i < 30 && !onEventThread(() -> WindowZOrderManager.getInstance().isLocked()); i++) {
                Thread.sleep(100);
            }
            assertTrue(onEventThread(() -> WindowZOrderManager.getInstance().isLocked()));
        } finally {
            onEventThread(() -> {
                for (String title : new String[] { "Quote Monitor", "Trades" }) {
                    for (Frame f = shownFrame(title); f != null; f = shownFrame(title)) {
                        f.dispose();
                    }
                }
                return null;
            });
        }
    }

    /** A page's tab window (the Depth tab) comes back at its place through the page's tab opener. */
    @Test
    void aTabWindowOfAPageComesBackAtItsPlace() throws Exception {
        ClientApplication.current().setValue("settingsDirectory", dir.toString());
        Rectangle bounds = new Rectangle(420, 640, 500, 300);
        try {
            MainWindow first = onEventThread(() -> {
                ApplicationFactory.start("tester");
                jclient.action.ActionMenu.tabAction(ClientApplication.current().getTabModel(), trader.common.tag.DateTimeTags.DEPTH_TAB).actionPerformed(null);
                return MainWindow.getFrame();
            });
            settle();
            onEventThread(() -> {
                shownFrame("Depth Tab").setBounds(bounds);
                return null;
            });
            settle();
            onEventThread(() -> {
                first.close(false);
                shownFrame("Depth Tab").dispose();
                return null;
            });

            onEventThread(() -> ApplicationFactory.start("tester"));
            settle();
            Frame restored = onEventThread(() -> shownFrame("Depth Tab"));
            assertTrue(restored instanceof jclient.DefaultTabWindow);
            assertEquals(bounds, onEventThread(restored::getBounds));
        } finally {
            onEventThread(() -> {
                for (Frame f = shownFrame("Depth Tab"); f != null; f = shownFrame("Depth Tab")) {
                    f.dispose();
                }
                return null;
            });
        }
    }

    /** Restoring the settings repaints the program's windows, so they show what was restored. */
    @Test
    void restoringTheSettingsRepaintsTheMainWindow() throws Exception {
        ClientApplication.current().setValue("settingsDirectory", dir.toString());
        ApplicationFactory factory = onEventThread(() -> ApplicationFactory.start("tester"));
        settle();
        java.util.List<Window> repainted = new java.util.concurrent.CopyOnWriteArrayList<>();
        RepaintManager shown = onEventThread(() -> RepaintManager.currentManager((Component) null));
        onEventThread(() -> {
            RepaintManager.setCurrentManager(new RepaintManager() {
                @Override
                public void addDirtyRegion(Window window, int x, int y, int w, int h) {
                    repainted.add(window);
                    super.addDirtyRegion(window, x, y, w, h);
                }
            });
            factory.restoreSettings(true);
            return null;
        });
        try {
            settle();
            assertTrue(repainted.contains(MainWindow.getFrame()));
        } finally {
            onEventThread(() -> {
                RepaintManager.setCurrentManager(shown);
                return null;
            });
        }
    }

    /** Clicks into the bounds and waits until the window of the title is the front one. */
    private static void clickToFront(Rectangle bounds, String title) throws Exception {
        Robot robot = new Robot();
        robot.mouseMove(bounds.x + 200, bounds.y + 150);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        for (int i = 0; i < 100 && !onEventThread(() -> WindowZOrderManager.getInstance().getTopWindow() == shownFrame(title)); i++) {
            Thread.sleep(100);
        }
    }

    /** The shown frame with the title, or null. */
    private static Frame shownFrame(String title) {
        for (Frame f : Frame.getFrames()) {
            if (f.isShowing() && title.equals(f.getTitle())) {
                return f;
            }
        }
        return null;
    }

    /** The shown dialog with the text, or null. */
    private static JDialog shownDialog(String text) {
        for (Window w : Window.getWindows()) {
            if (w instanceof JDialog && w.isShowing() && find(((JDialog) w).getContentPane(), JLabel.class, text) != null) {
                return (JDialog) w;
            }
        }
        return null;
    }

    private static JDialog waitForDialog(String text) throws Exception {
        for (int i = 0; i < 100; i++) {
            JDialog shown = onEventThread(() -> shownDialog(text));
            if (shown != null) {
                return shown;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no dialog shown");
    }

    private static <T extends Component> T find(Container parent, Class<T> type, String text) {
        for (Component c : parent.getComponents()) {
            String shown = c instanceof AbstractButton ? ((AbstractButton) c).getText() : c instanceof JLabel ? ((JLabel) c).getText() : null;
            if (type.isInstance(c) && (text == null || text.equals(shown))) {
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

    /** Lets the window system answer the last move before the next step. */
    private static void settle() throws Exception {
        Toolkit.getDefaultToolkit().sync();
        Thread.sleep(300);
        onEventThread(() -> null);
    }
}
