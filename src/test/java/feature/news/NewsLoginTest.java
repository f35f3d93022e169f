package feature.news;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Properties;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import feature.mt.client.rss.ArticleListener;
import feature.mt.client.rss.TopListener;
import feature.mt.shared.reuters.ArticleRequest;
import feature.mt.shared.reuters.NewsListRequest;
import feature.mt.shared.reuters.ReutersArticle;
import feature.mt.shared.reuters.ReutersStory;

import jclient.ClientApplication;

import jconnection.ControlConnection;
import jconnection.service.ServiceConnection;

import obtator.jclient.login.LoginCredentials;
import obtator.jconnection.DisconnectReason;
import obtator.jconnection.Route;

import standin.HostStandIn;
import standin.NewsDesk;

/**
 * News requests go to the stand-in's news server once the news login gave a token; a user whose
 * news is off is refused, and with a route to the news session they take the data connection.
 */
class NewsLoginTest {
    private static ServerSocket server;
    private static RequestDispatcher dispatcher;
    private ServiceConnection connection;

    @BeforeAll
    static void start() throws Exception {
        File settings = File.createTempFile("standin", ".properties");
        settings.deleteOnExit();
        Files.writeString(settings.toPath(), "port=0\nnewsport=0\nuser.demo1=demo1pass\nuser.viewer=viewer42\nnews.viewer=off\n");
        server = HostStandIn.start(settings.getPath());
        System.setProperty("news.host", "127.0.0.1");
        System.setProperty("news.port", Integer.toString(NewsDesk.getPort()));
        // the program's start does this once its main window shows
        ClientApplication.getInstance().setStarted(true);
        new NewsAuthManager();
        new HmdsNewsSupplier();
        dispatcher = new RequestDispatcher();
    }

    private void login(String user, String password) throws Exception {
        ControlConnection control = new ControlConnection(new Route("127.0.0.1", server.getLocalPort()),
                new LoginCredentials(user, password), null);
        ClientApplication.getInstance().setControlConnection(control);
        connection = control.startMarketData();
        jclient.StandInServer.waitUntil(() -> ClientApplication.getInstance().getServer().isConnected(), 10000);
    }

    @AfterEach
    void stop() throws Exception {
        connection.stop(DisconnectReason.DISCONNECT_BY_DESIGN);
        HostStandIn.dropConnections();
        jclient.StandInServer.waitUntil(() -> !ClientApplication.getInstance().getServer().isConnected(), 10000);
        ClientApplication.getInstance().getRoutes().clear();
        ((NewsAuthManager) ClientApplication.getInstance().getNewsAuthManager()).reset();
    }

    private static CompletableFuture<Object> top(String symbols) throws Exception {
        CompletableFuture<Object> answer = new CompletableFuture<Object>();
        Properties p = new Properties();
        p.setProperty("symbols", symbols);
        p.setProperty("providers", "BRFG");
        p.setProperty("count", "3");
        dispatcher.requestTop(new NewsListRequest(p), new TopListener() {
            public void onStory(ReutersStory story) {
                answer.complete(story);
            }

            public void onError(String message) {
                answer.complete(message);
            }
        });
        return answer;
    }

    @Test
    void afterTheNewsLoginTopHeadlinesAndArticlesComeFromTheNewsServer() throws Exception {
        login("demo1", "demo1pass");
        Object answer = top("IBM").get(20, TimeUnit.SECONDS);
        assertTrue(answer instanceof ReutersStory, String.valueOf(answer));
        // the news client's tick check sees the market data farm up
        assertTrue(jclient.ClientApplication.getInstance().getServiceRegistry().isConnected(jconnection.service.ServiceType.MARKET_DATA));
        ReutersStory story = (ReutersStory) answer;
        assertEquals("3", story.get("n"));
        assertEquals("IBM", story.get("c2"));
        assertTrue(Long.parseLong(story.get("d0")) > Long.parseLong(story.get("d1")));

        CompletableFuture<ReutersArticle> article = new CompletableFuture<ReutersArticle>();
        dispatcher.requestArticle(new ArticleRequest(story.get("i1"), null, "BRFG", "en"), new ArticleListener() {
            public void onArticle(ReutersArticle a) {
                article.complete(a);
            }

            public void onError(String message) {
                article.completeExceptionally(new AssertionError(message));
            }
        });
        ReutersArticle text = article.get(20, TimeUnit.SECONDS);
        assertEquals(story.get("h1"), text.getHeadline());
        assertTrue(text.getBody().contains(story.get("i1")));
    }

    @Test
    void aUserWithoutNewsIsRefused() throws Exception {
        login("viewer", "viewer42");
        assertEquals("news-viewer", top("IBM").get(20, TimeUnit.SECONDS));
    }

    @Test
    void withARouteToTheNewsSessionRequestsTakeTheDataConnection() throws Exception {
        login("demo1", "demo1pass");
        ClientApplication.getInstance().getRoutes().setRoute(HmdsNewsSupplier.NEWS_SESSION, new Route("127.0.0.1", server.getLocalPort()));
        Object answer = top("IBM").get(20, TimeUnit.SECONDS);
        assertNotNull(answer);
        // the data connection has no paced link to this server, so the request cannot go out
        assertEquals("The request could not be sent", answer);
    }
}
