package feature.adjustments;

import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import feature.mt.client.news.NewsResultList;

/**
 * Decodes the body of a news answer: UTF-8 text in properties form, records separated by a line
 * holding only "--".
 */
public class NewsDataDecoder {

    public static final String RECORD_SEPARATOR = "--";

    public static void decode(byte[] data, NewsResultList list) throws IOException {
        if (data == null || data.length == 0) return;
        String text = new String(data, StandardCharsets.UTF_8);
        StringBuilder record = new StringBuilder();
        for (String line : text.split("\r?\n", -1)) {
            if (line.trim().equals(RECORD_SEPARATOR)) {
                addRecord(record, list);
                record.setLength(0);
            } else {
                record.append(line).append('\n');
            }
        }
        addRecord(record, list);
    }

    private static void addRecord(StringBuilder record, NewsResultList list) throws IOException {
        if (record.toString().trim().length() == 0) return;
        Properties properties = new Properties();
        properties.load(new StringReader(record.toString()));
        list.add(properties);
    }
}
