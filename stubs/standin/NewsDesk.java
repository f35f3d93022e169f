// Stand-in for the broker's server: not part of the client. The news login and the news server.
package standin;

import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * The news login: a news auth request (35=NA) of a logged-in user is answered with 35=NT, 58 a
 * token and 6384 the user's url key; a user whose news is off ("news.NAME=off") gets 35=NT without
 * a token.
 *
 * The news server: HTTP on loopback, GET /news?cmd=...&... answered with properties. Headlines
 * are made from the request: "symbols" (comma separated, none for market news) and "providers"
 * (source codes, BRFG and DJNL when none), one every 15 minutes back from now per symbol and
 * provider. cmd=top gives the newest "count" (default 10); cmd=more and cmd=history those before
 * "before" (millis). The answer holds n, and for each i: h&lt;i&gt; the headline, i&lt;i&gt; its
 * article id, d&lt;i&gt; its time, s&lt;i&gt; its provider, c&lt;i&gt; its symbol. cmd=details with
 * "id" (an article id) answers h the headline and b the article text; cmd=article with "id" answers the
 * article as an HTML page (for a browser). Other commands answer 404.
 */
public class NewsDesk {
	public static final String AUTH_REQUEST = "NA";
	public static final String AUTH_REPLY = "NT";
	static final String TOKEN = "58";
	static final String URL_KEY = "6384";
	static final long STEP_MS = 15 * 60 * 1000L;

	private static final SecureRandom RANDOM = new SecureRandom();
	private static final Map<String, String> tokens = new ConcurrentHashMap<String, String>();
	private static volatile int port = -1;

	private static final String[] STORIES = {
		"%s shares rise as volume climbs",
		"%s: analysts raise price target",
		"%s announces quarterly dividend",
		"%s falls after guidance update",
		"%s to present at industry conference",
		"Options activity picks up in %s",
	};

	/** The news server's port, -1 before it started. */
	public static int getPort() {
		return port;
	}

	public static TagMessage answerAuth(String user, StandInSettings settings) {
		TagMessage answer = new TagMessage(AUTH_REPLY).set(URL_KEY, "news-" + user);
		if (user != null && settings.isNewsAllowed(user)) {
			String token = Long.toHexString(RANDOM.nextLong());
			tokens.put(token, user);
			answer.set(TOKEN, token);
		}
		return answer;
	}

	/** Starts the news server at the settings' newsport, when it names one. */
	public static void start(StandInSettings settings) throws IOException {
		int wanted = settings.getNewsPort();
		if (wanted < 0)
			return;
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), wanted), 10);
		server.createContext("/news", NewsDesk::serve);
		DemoImageDesk.install(server);
		server.start();
		port = server.getAddress().getPort();
		System.out.println("news server listening on 127.0.0.1:" + port);
	}

	private static void serve(HttpExchange exchange) throws IOException {
		Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
		if ("article".equals(query.get("cmd"))) {
			Properties article = details(query.get("id"));
			byte[] page = article.isEmpty() ? new byte[0] : ("<html><body><h2>" + article.getProperty("h") + "</h2><p>"
					+ article.getProperty("b").replace("\n\n", "</p><p>") + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
			System.out.println("news " + query + " -> " + (page.length == 0 ? 404 : 200));
			exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
			exchange.sendResponseHeaders(page.length == 0 ? 404 : 200, page.length == 0 ? -1 : page.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(page);
			}
			return;
		}
		Properties answer = answer(query, System.currentTimeMillis());
		byte[] body;
		int status = 200;
		if (answer == null) {
			status = 404;
			body = new byte[0];
		} else {
			StringWriter w = new StringWriter();
			answer.store(w, null);
			body = w.toString().getBytes(StandardCharsets.UTF_8);
		}
		System.out.println("news " + query + " -> " + status);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	static Map<String, String> parse(String raw) {
		Map<String, String> map = new TreeMap<String, String>();
		if (raw == null)
			return map;
		for (String pair : raw.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
		return map;
	}

	static Properties answer(Map<String, String> query, long now) {
		String cmd = query.get("cmd");
		if ("details".equals(cmd))
			return details(query.get("id"));
		if (!"top".equals(cmd) && !"more".equals(cmd) && !"history".equals(cmd))
			return null;
		List<String> symbols = list(query.get("symbols"), "MARKET");
		List<String> providers = list(query.get("providers"), "BRFG,DJNL");
		int count = query.containsKey("count") ? Integer.parseInt(query.get("count")) : 10;
		long newest = (now / STEP_MS) * STEP_MS;
		if (!"top".equals(cmd) && query.containsKey("before"))
			newest = ((Long.parseLong(query.get("before")) - 1) / STEP_MS) * STEP_MS;
		Properties p = new Properties();
		int n = 0;
		// newest first: every symbol and provider has one headline per step
		for (long t = newest; n < count; t -= STEP_MS) {
			for (String symbol : symbols) {
				for (String provider : providers) {
					if (n >= count)
						break;
					String id = provider + "$" + symbol + "$" + t;
					p.setProperty("h" + n, headline(symbol, provider, t));
					p.setProperty("i" + n, id);
					p.setProperty("d" + n, Long.toString(t));
					p.setProperty("s" + n, provider);
					p.setProperty("c" + n, symbol);
					n++;
				}
			}
		}
		p.setProperty("n", Integer.toString(n));
		return p;
	}

	static String headline(String symbol, String provider, long time) {
		int k = (int) Math.floorMod((time / STEP_MS) + symbol.hashCode() + provider.hashCode(), (long) STORIES.length);
		return String.format(STORIES[k], "MARKET".equals(symbol) ? "Market" : symbol);
	}

	/** An article id is provider$symbol$time; the article tells of that headline. */
	static Properties details(String id) {
		String[] part = id == null ? new String[0] : id.split("\\$");
		if (part.length != 3)
			return new Properties();
		long time = Long.parseLong(part[2]);
		Properties p = new Properties();
		p.setProperty("h", headline(part[1], part[0], time));
		p.setProperty("b", headline(part[1], part[0], time) + ".\n\n" + part[0] + " reports at "
				+ new java.util.Date(time) + " on " + part[1] + ". This article was made by the news stand-in for story " + id + ".");
		return p;
	}

	private static List<String> list(String csv, String dflt) {
		List<String> list = new ArrayList<String>();
		for (String s : (csv == null || csv.trim().length() == 0 ? dflt : csv).split(","))
			if (s.trim().length() > 0)
				list.add(s.trim());
		return list;
	}
}
