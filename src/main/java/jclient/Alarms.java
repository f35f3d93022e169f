package jclient;

import java.util.HashMap;
import java.util.Map;

public class Alarms {
    private final Map<String, Object> values = new HashMap<>();

    public Object h() {
        return (Object) values.get("h");
    }

    public void t() {
    }

    public void u() {
    }
}
