package feature.rss.newswire;

import static jclient.StandInServer.onEventThread;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.nio.file.Path;
import java.util.Date;
import java.util.EnumSet;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import feature.rss.ContractKey;
import feature.rss.Headline;
import feature.rss.NewsItem;
import feature.rss.details.NewsDetailsWindow;
import feature.rss.details.NewsreadWindow;

import jclient.ClientApplication;
import jclient.MainWindow;
import jclient.page.PageActions;

import trader.common.factory.ApplicationFactory;

class NewswireTest {
    @TempDir
    Path dir;

    @AfterEach
    void close() throws Exception {
        onEventThread(() -> {
            for (Window w : Window.getWindows()) {
                if (w != MainWindow.getFrame()) {
                    w.dispose();
                }
            }
            MainWindow window = MainWindow.getFrame();
            if (window != null) {
                window.close(false);
            }
            return null;
        });
        ClientApplication.current().setValue("settingsDirectory", null);
    }

    /** News from the menu lists the session's headlines newest first; a click opens the article's window, Page Down the next one. */
    @Test
    void theNewsPageListsHeadlinesAndOpensThem() throws Exception {
        ClientApplication.current().setValue("settingsDirectory", dir.toString());
        NewsSource source = new NewsSource("NT", "Wire", "Provider", EnumSet.of(SourceCapability.NEWS), true, true);
        feature.rss.NewsStore store = ClientApplication.getInstance().getRssManager().getStore();
        long now = System.currentTimeMillis();
        store.add(new ContractKey(8314, source), new NewsItem(new Headline("NT$1", "IBM beats estimates", "", "Revenue rose.", new Date(now - 60000), 0, 0, source)));

        NewswirePanel panel = onEventThread(() -> {
            ApplicationFactory.start("tester");
            PageActions.NEWS.actionPerformed(null);
            return find(shownFrame("News"), NewswirePanel.class);
        });
        assertNotNull(panel);
        // a headline that arrives while the page is open comes in on top
        store.add(new ContractKey(272093, source), new NewsItem(new Headline("NT$2", "Microsoft opens an office", "", "", new Date(now), 0, 0, source)));
        Thread.sleep(800);
        assertEquals(2, onEventThread(() -> panel.getModel().getRowCount()));
        assertEquals("Microsoft opens an office", onEventThread(() -> ((feature.rss.NewsArticle) panel.getModel().getItem(0, -1)).getTitle()));

        // a click opens the article's window: its popup shows the headline while the text loads
        onEventThread(() -> {
            panel.getModel().onCellClicked(1, 0, new MouseEvent(panel.getTable(), MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
            return null;
        });
        jclient.StandInServer.waitUntil(() -> find(NewsreadWindow.class) != null, 5000);
        assertEquals("IBM beats estimates", onEventThread(() -> find(NewsreadWindow.class).getHolder().getTitle()));
        // the opened article's row stands out; a row painted after it keeps the list's colour
        java.awt.Color[] shades = onEventThread(() -> {
            javax.swing.JTable t = panel.getTable();
            return new java.awt.Color[] { t.prepareRenderer(t.getCellRenderer(1, 0), 1, 0).getBackground(),
                    t.prepareRenderer(t.getCellRenderer(0, 0), 0, 0).getBackground(), t.getBackground() };
        });
        org.junit.jupiter.api.Assertions.assertNotEquals(shades[2], shades[0]);
        assertEquals(shades[2], shades[1]);

        // Page Down, the newsread settings' hotkey, goes to the next article of the details window
        NewsDetailsWindow details = onEventThread(() -> new NewsDetailsWindow(java.util.Arrays.asList(
                (feature.rss.NewsArticle) panel.getModel().getItem(0, -1), (feature.rss.NewsArticle) panel.getModel().getItem(1, -1)), 0));
        onEventThread(() -> {
            javax.swing.JRootPane root = details.getRootPane();
            Object name = root.getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).get(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_PAGE_DOWN, 0));
            root.getActionMap().get(name).actionPerformed(new java.awt.event.ActionEvent(root, 0, ""));
            return null;
        });
        assertEquals("IBM beats estimates", details.getNews().getTitle());

        // the search narrows the list; an empty search shows all again
        onEventThread(() -> {
            panel.getSearchField().setText("ibm");
            panel.getSearchField().postActionEvent();
            return null;
        });
        assertEquals(1, onEventThread(() -> panel.getModel().getRowCount()));
        onEventThread(() -> {
            panel.getSearchField().setText("");
            panel.getSearchField().postActionEvent();
            return null;
        });
        assertEquals(2, onEventThread(() -> panel.getModel().getRowCount()));
    }

    private static Frame shownFrame(String title) {
        for (Frame f : Frame.getFrames()) {
            if (f.isShowing() && title.equals(f.getTitle())) {
                return f;
            }
        }
        return null;
    }

    private static <T> T find(Class<T> type) {
        for (Window w : Window.getWindows()) {
            if (type.isInstance(w) && w.isShowing()) {
                return type.cast(w);
            }
        }
        return null;
    }

    private static <T extends Component> T find(Container parent, Class<T> type) {
        for (Component c : parent.getComponents()) {
            if (type.isInstance(c)) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                T found = find((Container) c, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
