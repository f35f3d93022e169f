// Stand-in for the broker's server: not part of the client. The demo popups' images.
package standin;

import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * GET /demo/NAME.png on the news server answers a 420 by 260 PNG drawn for the name: a gradient
 * whose colours come from the name's hash, with the name written on it. The images never change,
 * so a request with If-Modified-Since is answered 304. Other paths answer 404.
 */
public class DemoImageDesk {
	static final int WIDTH = 420;
	static final int HEIGHT = 260;

	public static void install(HttpServer server) {
		server.createContext("/demo/", DemoImageDesk::serve);
	}

	private static void serve(HttpExchange exchange) throws IOException {
		String name = exchange.getRequestURI().getPath().substring("/demo/".length());
		int status;
		byte[] body = new byte[0];
		if (!name.endsWith(".png") || name.indexOf('/') >= 0) {
			status = 404;
		} else if (exchange.getRequestHeaders().getFirst("If-Modified-Since") != null) {
			status = 304;
		} else {
			status = 200;
			body = draw(name.substring(0, name.length() - 4));
			exchange.getResponseHeaders().set("Content-Type", "image/png");
		}
		System.out.println("demo image " + name + " -> " + status);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	static byte[] draw(String name) throws IOException {
		BufferedImage image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		int hash = name.hashCode();
		g.setPaint(new GradientPaint(0, 0, new Color(hash & 0x7F7F7F), WIDTH, HEIGHT, new Color((hash >>> 8) & 0x7F7F7F | 0x404040)));
		g.fillRect(0, 0, WIDTH, HEIGHT);
		g.setColor(Color.WHITE);
		g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 22));
		g.drawString(name.replace('_', ' '), 24, HEIGHT / 2);
		g.dispose();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ImageIO.write(image, "png", bytes);
		return bytes.toByteArray();
	}
}
