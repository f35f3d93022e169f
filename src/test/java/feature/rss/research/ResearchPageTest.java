package feature.rss.research;

import static jclient.StandInServer.onEventThread;
import static jclient.StandInServer.waitUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

import javax.swing.JTextField;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import feature.rss.NewsArticle;

import jclient.ClientApplication;
import jclient.selectmenu.SelectMenuItem;

import jconnection.ControlConnection;
import jconnection.service.ServiceConnection;

import obtator.jclient.login.LoginCredentials;
import obtator.jconnection.DisconnectReason;
import obtator.jconnection.Route;

import standin.HostStandIn;
import standin.NewsDesk;

import trader.common.factory.ApplicationFactory;
import trader.tab.TabWindow;

/**
 * The research page: a symbol typed in its field is looked up, its stock is offered in the
 * symbol menu, and choosing it lists the stand-in's reports for that contract.
 */
class ResearchPageTest {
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
        // as the login window's listener marks it
        ClientApplication.current().setValue("connected", true);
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

    @Test
    void aChosenSymbolListsItsReports() throws Exception {
        ApplicationFactory factory = ClientApplication.getInstance().service(ApplicationFactory.class);
        TabWindow window = onEventThread(() -> factory.getResearch().open(""));
        ResearchHostPanel search = onEventThread(() -> find(window, ResearchHostPanel.class));
        ResearchReportPanel reports = onEventThread(() -> find(window, ResearchReportPanel.class));
        onEventThread(() -> {
            JTextField field = (JTextField) search.getInputComponent();
            field.setText("IBM");
            field.postActionEvent();
            return null;
        });
        // the stand-in's IBM stock is offered; choosing it asks for its reports
        waitUntil(() -> ResearchPanel.getPopupMenu(search).isVisible(), 10000);
        onEventThread(() -> {
            ((SelectMenuItem) ResearchPanel.getPopupMenu(search).getComponent(0)).doClick();
            return null;
        });
        waitUntil(() -> reports.getReport().getRowCount() > 0, 20000);
        NewsArticle first = onEventThread(() -> (NewsArticle) reports.getReport().getItem(0, -1));
        assertTrue(first.getId().contains("$IBM$"), first.getId());
        assertEquals(1, onEventThread(() -> reports.getReport().getFeed().getContracts().size()));
    }

    private static <T> T find(java.awt.Container parent, Class<T> type) {
        for (java.awt.Component c : parent.getComponents()) {
            if (type.isInstance(c)) {
                return type.cast(c);
            }
            if (c instanceof java.awt.Container) {
                T found = find((java.awt.Container) c, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
