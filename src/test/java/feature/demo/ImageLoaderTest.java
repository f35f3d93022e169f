package feature.demo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

import jclient.StandInServer;

/** Demo images come from the address the settings give, are kept in a folder and drawn at their size. */
class ImageLoaderTest {
    @TempDir
    Path dir;

    private HttpServer server;
    private final AtomicInteger fetched = new AtomicInteger();

    @AfterEach
    void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** A loopback server with one 4x2 image; a conditional request for it gets 304. */
    private String serve() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(4, 2, BufferedImage.TYPE_INT_ARGB), "png", png);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/img/", exchange -> {
            boolean known = exchange.getRequestURI().getPath().equals("/img/popup.png");
            if (known && exchange.getRequestHeaders().getFirst("If-Modified-Since") != null) {
                exchange.sendResponseHeaders(304, -1);
            } else if (known) {
                fetched.incrementAndGet();
                exchange.sendResponseHeaders(200, png.size());
                exchange.getResponseBody().write(png.toByteArray());
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/img/";
    }

    @Test
    void anImageIsFetchedOnceThenKeptAndDrawnCenteredAtTheRequestedSize() throws Exception {
        String base = serve();
        String folder = dir.toString() + File.separator;
        // the first address that gives the file wins
        ImageRequest request = new ImageRequest("popup.png", new String[] { base + "missing/", base }, folder, 10, 6, false);
        ImageLoader.load(request);
        StandInServer.waitUntil(() -> request.getImage() != null, 10000);
        assertEquals(10, request.getImage().getWidth(null));
        assertEquals(6, request.getImage().getHeight(null));
        assertTrue(new File(folder, "popup.png").isFile());

        // the saved copy is not modified: the server answers 304 and the copy is kept
        assertNull(ImageDownloader.downloadImage(base, "popup.png", folder));
        assertEquals(1, fetched.get());
    }

    @Test
    void anImageCutOffMidwayIsNotKept() throws Exception {
        String base = serve();
        server.createContext("/cut/", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(new byte[10]);
            exchange.getResponseBody().flush();
            // the connection breaks before the image is complete
            server.stop(0);
        });
        String folder = dir.toString() + File.separator;
        assertNotNull(ImageDownloader.downloadImage(base.replace("/img/", "/cut/"), "popup.png", folder));
        assertFalse(new File(folder, "popup.png").exists());
    }

    @Test
    void aMissingImageOrAnAddressThatIsNoWebAddressGivesAnError() throws Exception {
        String base = serve();
        String error = ImageDownloader.downloadImage(base, "gone.png", dir.toString() + File.separator);
        assertEquals("http image loader: response code 404", error);
        assertNotNull(ImageDownloader.downloadImage("file:" + dir + "/", "popup.png", dir.toString() + File.separator));
        assertTrue(ImageDownloader.downloadImage("file:" + dir + "/", "popup.png", dir.toString()).startsWith("http image loader: "));
    }
}
