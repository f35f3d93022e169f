package jclient;

import java.util.HashMap;
import java.util.Map;

/**
 * Values of one tick payload by id: whole numbers and floats read from the wire.
 */
public class TickValueMap {
    private final Map<Integer, Integer> ints = new HashMap<Integer, Integer>();
    private final Map<Integer, Float> floats = new HashMap<Integer, Float>();

    public void putInt(int id, int value) {
        ints.put(id, value);
    }

    public void putFloat(int id, float value) {
        floats.put(id, value);
    }

    public boolean contains(int id) {
        return ints.containsKey(id) || floats.containsKey(id);
    }

    /** The whole number under id (a float is truncated), 0 when absent. */
    public int getInt(int id) {
        Integer v = ints.get(id);
        if (v != null) {
            return v;
        }
        Float f = floats.get(id);
        return f != null ? f.intValue() : 0;
    }

    /** The float under id (a whole number is widened), Double.MAX_VALUE when absent. */
    public double getFloat(int id) {
        Float f = floats.get(id);
        if (f != null) {
            return f;
        }
        Integer v = ints.get(id);
        return v != null ? v : Double.MAX_VALUE;
    }
}
