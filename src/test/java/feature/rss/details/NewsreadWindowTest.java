package feature.rss.details;

import static jclient.StandInServer.onEventThread;
import static jclient.StandInServer.waitUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Date;
import java.util.EnumSet;

import javax.swing.JTable;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import feature.rss.Headline;
import feature.rss.NewsArticle;
import feature.rss.newswire.NewsSource;
import feature.rss.newswire.SourceCapability;

import jclient.ClientApplication;

import jconnection.ControlConnection;
import jconnection.service.ServiceConnection;

import obtator.jclient.login.LoginCredentials;
import obtator.jconnection.DisconnectReason;
import obtator.jconnection.Route;

import standin.HostStandIn;
import standin.NewsDesk;

import trader.common.factory.ApplicationFactory;

/**
 * A headline opens through the news read manager: the holder asks the stand-in's news server for
 * the article, the popup hands it to the group's details window, which shows the text; the
 * window's group menu moves it to another group.
 */
class NewsreadWindowTest {
    private static ServerSocket server;
    private static ServiceConnection connection;

    @BeforeAll
    static void start() throws Exception {
        File settings = File.createTempFile("standin", ".properties");
        settings.deleteOnExit();
        Files.writeString(settings.toPath(), "port=0\nnewsport=0\nuser.demo1=demo1pass\n");
        server = HostStandIn.start(settings.getPath());
        System.setProperty("news.host", "127.0.0.1");
        System.setProperty("news.port", Integer.toString(NewsDesk.getPort()));
        ClientApplication.current().setValue("settingsDirectory", Files.createTempDirectory("jts").toString());
        onEventThread(() -> ApplicationFactory.start("demo1"));
        ClientApplication.getInstance().setStarted(true);
        ApplicationFactory factory = ClientApplication.getInstance().service(ApplicationFactory.class);
        factory.getMtAccess();
        factory.getMtPanel();
        ControlConnection control = new ControlConnection(new Route("127.0.0.1", server.getLocalPort()),
                new LoginCredentials("demo1", "demo1pass"), null);
        ClientApplication.getInstance().setControlConnection(control);
        connection = control.startMarketData();
        waitUntil(() -> ClientApplication.getInstance().getServer().isConnected(), 10000);
    }

    @AfterAll
    static void stop() throws Exception {
        onEventThread(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
            return null;
        });
        connection.stop(DisconnectReason.DISCONNECT_BY_DESIGN);
        HostStandIn.dropConnections();
        server.close();
    }

    private static NewsDetailsWindow shown() {
        for (Window w : Window.getWindows()) {
            if (w instanceof NewsDetailsWindow && w.isShowing()) {
                return (NewsDetailsWindow) w;
            }
        }
        return null;
    }

    /** A News window open at the last exit comes back at the next start and shows its headlines. */
    @Test
    void aNewsWindowOpenAtExitShowsItsHeadlinesAtTheNextStart() throws Exception {
        onEventThread(() -> {
            jclient.page.PageActions.NEWS.actionPerformed(null);
            Window news = javax.swing.SwingUtilities.getWindowAncestor(newswire());
            jclient.MainWindow.getFrame().close(false);
            news.dispose();
            return null;
        });
        // the next start is a new process's: it is not started until it has restored its windows
        ClientApplication.getInstance().setStarted(false);
        onEventThread(() -> ApplicationFactory.start("demo1"));
        waitUntil(() -> newswire() != null && newswire().getModel().getRowCount() > 0, 20000);
    }

    /** The newswire page of a shown window, or null. */
    private static feature.rss.newswire.NewswirePanel newswire() {
        for (Window w : Window.getWindows()) {
            java.awt.Component found = w.isShowing() ? find(w, feature.rss.newswire.NewswirePanel.class) : null;
            if (found != null) {
                return (feature.rss.newswire.NewswirePanel) found;
            }
        }
        return null;
    }

    private static java.awt.Component find(java.awt.Container parent, Class<?> type) {
        for (java.awt.Component c : parent.getComponents()) {
            java.awt.Component found = type.isInstance(c) ? c : c instanceof java.awt.Container ? find((java.awt.Container) c, type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    void aHeadlineOpensItsArticleInTheDetailsWindow() throws Exception {
        NewsSource source = new NewsSource("BRFG", "Briefing", "Provider", EnumSet.of(SourceCapability.NEWS), true, true);
        long now = System.currentTimeMillis() / 900000 * 900000;
        String firstId = "BRFG$IBM$" + now, secondId = "BRFG$IBM$" + (now - 900000);
        NewsArticle first = new NewsArticle(new Headline(firstId, "IBM beats estimates", "", "", new Date(now), 0L, 0, source), null);
        NewsArticle second = new NewsArticle(new Headline(secondId, "IBM opens a lab", "", "", new Date(now - 900000), 0L, 0, source), null);
        JTable list = onEventThread(() -> new JTable());
        onEventThread(() -> {
            ClientApplication.getInstance().features().newsreadManager().openNewsread(first, null, list);
            return null;
        });
        waitUntil(() -> shown() != null && shown().getText().contains(firstId), 20000);
        NewsDetailsWindow window = shown();
        // the article's own headline (the news server's) is the title
        assertTrue(window.getText().startsWith(onEventThread(() -> window.getHolder().getTitle())));
        assertTrue(onEventThread(() -> window.getOpenButton().isEnabled()));
        // Open Article's address is the article's page on the news server the settings name
        String url = feature.rss.ContractSetFactory.buildArticleUrl(firstId, source);
        java.net.HttpURLConnection page = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        assertTrue(new String(page.getInputStream().readAllBytes(), "UTF-8").contains(firstId), url);
        // Open Article hands it to the browser command of the settings
        File opened = File.createTempFile("opened", ".txt");
        File browser = File.createTempFile("browser", ".sh");
        Files.writeString(browser.toPath(), "#!/bin/sh\necho \"$1\" > " + opened.getPath() + "\n");
        browser.setExecutable(true);
        ClientApplication.getInstance().getSettings().getBrowserCommand().setValue(browser.getPath());
        try {
            onEventThread(() -> {
                window.getOpenButton().doClick();
                return null;
            });
            waitUntil(() -> {
                try {
                    return Files.readString(opened.toPath()).trim().length() > 0;
                } catch (java.io.IOException e) {
                    return false;
                }
            }, 10000);
            assertTrue(Files.readString(opened.toPath()).contains("cmd=article&id=" + java.net.URLEncoder.encode(firstId, "UTF-8")));
        } finally {
            ClientApplication.getInstance().getSettings().getBrowserCommand().setValue(null);
        }

        // a second headline of the same window group goes to the same window
        onEventThread(() -> {
            ClientApplication.getInstance().features().newsreadManager().openNewsread(second, null, list);
            return null;
        });
        waitUntil(() -> window.getText().contains(secondId), 20000);
        assertSame(window, shown());
        assertEquals(secondId, onEventThread(() -> window.getNews().getId()));

        // its group menu moves it to group 1, whose articles it then shows
        onEventThread(() -> {
            WindowGroupMenu menu = new WindowGroupMenu(window, window.getRootPane(), window.getWindowGroup(), trader.common.tag.DateTimeTags.SETTINGS);
            menu.populateMenu(window.getContentPane(), 0, 0);
            for (java.awt.Component c : menu.getMenu().getComponents()) {
                if (c instanceof javax.swing.JMenuItem && belvalio.WindowGroup.GROUP_1.toString().equals(((javax.swing.JMenuItem) c).getText())) {
                    ((javax.swing.JMenuItem) c).doClick();
                }
            }
            menu.getMenu().setVisible(false);
            return null;
        });
        NewsreadWindowManager manager = ClientApplication.getInstance().features().newsreadManager();
        assertSame(window, onEventThread(() -> manager.findFrame(belvalio.WindowGroup.GROUP_1)));
        assertEquals(null, onEventThread(() -> manager.findFrame(belvalio.WindowGroup.GROUP_NONE)));
    }
}
