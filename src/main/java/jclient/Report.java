package jclient;

import java.util.HashMap;
import java.util.Map;

public class Report {
    private final Map<String, Object> values = new HashMap<>();

    public boolean isActive() {
        Object value = values.get("active");
        return value instanceof Boolean ? (Boolean) value : false;
    }
}
