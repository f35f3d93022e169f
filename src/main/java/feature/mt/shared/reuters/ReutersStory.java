package feature.mt.shared.reuters;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Headlines (or a story's text) as the server sent them: "h0", "h1", ... hold the headlines,
 * "t" the text.
 */
public class ReutersStory {

    private final Properties properties;

    private ReutersStory(Properties properties) {
        this.properties = properties;
    }

    public static ReutersStory fromProperties(Properties properties) {
        Properties copy = new Properties();
        copy.putAll(properties);
        return new ReutersStory(copy);
    }

    public List<String> getHeadlines() {
        List<String> list = new ArrayList<String>();
        for (int i = 0; properties.containsKey("h" + i); i++)
            list.add(properties.getProperty("h" + i));
        return list;
    }

    public String getText() {
        return properties.getProperty("t");
    }

    public String get(String key) {
        return properties.getProperty(key);
    }
}
