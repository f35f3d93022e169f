package feature.mt.client.news;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

public class NewsResultList implements NewsResult {

    public static final NewsResultList EMPTY = new NewsResultList(Collections.<Properties>emptyList());

    private final List<Properties> records;

    public NewsResultList() {
        this(new ArrayList<Properties>());
    }

    private NewsResultList(List<Properties> records) {
        this.records = records;
    }

    public void add(Properties record) {
        records.add(record);
    }

    public int size() {
        return records.size();
    }

    public Properties get(int index) {
        return records.get(index);
    }

    public Properties toProperties() {
        Properties all = new Properties();
        for (int i = 0; i < records.size(); i++)
            all.putAll(records.get(i));
        return all;
    }

    public String toString() {
        return "NewsResultList" + records;
    }
}
