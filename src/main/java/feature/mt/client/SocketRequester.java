package feature.mt.client;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import feature.mt.client.rss.ArticleCallback;
import feature.mt.client.rss.ChainsCallback;
import feature.mt.client.rss.StoryCallback;
import feature.mt.shared.NewsRequestData;
import feature.mt.shared.reuters.ReutersArticle;
import feature.mt.shared.reuters.ReutersStory;

/**
 * Sends a request's parameters over a socket as properties and reads the answer the same way.
 * A missing socket or a failed exchange reaches the listener's onError.
 */
public class SocketRequester {

    static Properties exchange(Socket socket, NewsRequestData request, boolean close) throws IOException {
        if (socket == null) throw new IOException("No connection to the news server");
        try {
            Writer out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
            request.toProperties().store(out, null);
            out.flush();
            socket.shutdownOutput();
            Properties answer = new Properties();
            answer.load(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            return answer;
        } finally {
            if (close) socket.close();
        }
    }

    public static void send(Socket socket, NewsRequestData request, StoryCallback listener, boolean close) {
        try {
            listener.onStory(ReutersStory.fromProperties(exchange(socket, request, close)));
        } catch (IOException e) {
            listener.onError(e.toString());
        }
    }

    public static void send(Socket socket, NewsRequestData request, ChainsCallback listener, boolean close) {
        try {
            listener.onArticle(ReutersArticle.fromProperties(exchange(socket, request, close)));
        } catch (IOException e) {
            listener.onError(e.toString());
        }
    }

    public static void send(Socket socket, NewsRequestData request, ArticleCallback listener, boolean close) {
        try {
            NewsResultParser.parseArticle(exchange(socket, request, close), listener);
        } catch (IOException e) {
            listener.onError(e.toString());
        }
    }
}
