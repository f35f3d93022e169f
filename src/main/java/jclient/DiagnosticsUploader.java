package jclient;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Sends a diagnostics bundle by HTTP POST to the upload address of the settings.
 */
public class DiagnosticsUploader {

    public static void upload(String diagnostics, File bundle, String target) throws IOException {
        if (target == null || target.length() == 0) {
            throw new IOException("No diagnostics upload address is configured");
        }
        String query = "name=" + URLEncoder.encode(bundle.getName(), "UTF-8")
            + "&text=" + URLEncoder.encode(diagnostics == null ? "" : diagnostics, "UTF-8");
        HttpURLConnection conn = (HttpURLConnection) new URL(target + (target.indexOf('?') < 0 ? "?" : "&") + query).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/zip");
        try (OutputStream out = conn.getOutputStream()) {
            Files.copy(bundle.toPath(), out);
        }
        int code = conn.getResponseCode();
        conn.disconnect();
        if (code / 100 != 2) {
            throw new IOException("Upload refused: HTTP " + code);
        }
    }
}
