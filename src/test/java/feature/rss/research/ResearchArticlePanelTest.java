package feature.rss.research;

import static jclient.StandInServer.onEventThread;
import static jclient.StandInServer.waitUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;

import javax.swing.JEditorPane;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import feature.rss.Headline;
import feature.rss.NewsArticle;
import feature.rss.newswire.NewsSource;
import feature.rss.newswire.SourceCapability;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import jconnection.ControlConnection;
import jconnection.service.ServiceConnection;

import obtator.jclient.login.LoginCredentials;
import obtator.jconnection.DisconnectReason;
import obtator.jconnection.Route;

import standin.HostStandIn;
import standin.NewsDesk;

import trader.common.factory.ApplicationFactory;

/**
 * A research article panel keeps only the Briefing SMU items, loads the article its item names
 * from the news server and shows the article's text.
 */
class ResearchArticlePanelTest {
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

    private static ErrorCodes item(String key) {
        ErrorCodes item = new ErrorCodes();
        item.setKey(key);
        return item;
    }

    @Test
    void keepsTheSmuItemAndShowsItsArticle() throws Exception {
        NewsSource source = new NewsSource("BRFG", "Briefing", "Provider", EnumSet.of(SourceCapability.NEWS), true, true);
        long now = System.currentTimeMillis() / 900000 * 900000;
        String id = "BRFG$IBM$" + now;
        ErrorCodes smu = item("BRFG:BRFG_SMU");
        smu.getNews().setArticle(new NewsArticle(new Headline(id, "IBM research note", "", "", new Date(now), 0L, 0, source), null));
        List items = new ArrayList();
        items.add(item("BRFG:BRFG_OTHER"));
        items.add(smu);

        ResearchArticlePanel panel = onEventThread(() -> new ResearchArticlePanel(items));
        assertEquals(1, items.size());
        assertSame(smu, items.get(0));

        JEditorPane editor = (JEditorPane) ResearchArticlePanel.getScroller(panel).getViewport().getView();
        waitUntil(() -> text(editor).contains(id), 20000);
        assertSame(ResearchArticlePanel.getScroller(panel).getParent(), panel);
        onEventThread(() -> {
            panel.destroy();
            return null;
        });
        assertTrue(ResearchArticlePanel.getContentHolder(panel) == null);
    }

    private static String text(JEditorPane editor) {
        try {
            return onEventThread(() -> editor.getText());
        } catch (Exception e) {
            return "";
        }
    }
}
