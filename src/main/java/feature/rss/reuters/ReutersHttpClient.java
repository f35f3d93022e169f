package feature.rss.reuters;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Properties;

import feature.mt.shared.NewsRequestData;
import feature.news.HmdsNewsSupplier;

import jutils.Logger;

/**
 * Fetches a news command from the HTTPS news server; the answer is read as properties.
 */
public class ReutersHttpClient {

    public static final int RETRIES = 3;

    /**
     * Parameters holding "error_code" (no auth token) are returned as they are, and nothing is
     * sent.
     */
    public static Properties fetch(String command, NewsRequestData data, boolean post) throws IOException {
        Properties params = HmdsNewsSupplier.fetchProperties(command, data);
        if (params.containsKey("error_code")) return params;
        String host = ReutersConfig.getHost();
        if (host == null) throw new IOException("No news server is set");

        StringBuilder query = new StringBuilder();
        for (Map.Entry<Object, Object> e : params.entrySet()) {
            if (query.length() > 0) query.append('&');
            query.append(URLEncoder.encode(String.valueOf(e.getKey()), "UTF-8")).append('=')
                 .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
        }
        String base = NewsFeedConfig.getPostUrl();
        HttpURLConnection conn = (HttpURLConnection) new URL(post ? base : base + "?" + query).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        if (post) {
            conn.setDoOutput(true);
            conn.getOutputStream().write(query.toString().getBytes(StandardCharsets.UTF_8));
        }
        if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
            throw new IOException("News server answered " + conn.getResponseCode());
        Properties result = new Properties();
        try (InputStream in = conn.getInputStream()) {
            result.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        return result;
    }

    public static Properties fetchWithRetry(String command, NewsRequestData data, boolean post) throws IOException {
        IOException last = null;
        for (int i = 0; i < RETRIES; i++) {
            try {
                return fetch(command, data, post);
            } catch (IOException e) {
                Logger.warn("News fetch failed, attempt " + (i + 1) + ": " + e);
                last = e;
            }
        }
        throw last;
    }
}
