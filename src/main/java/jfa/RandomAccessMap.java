package jfa;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

/**
 * Named entries in the order they were added, reached by name or by position.
 */
public class RandomAccessMap {

    private final Map entries = new LinkedHashMap();

    public boolean containsKey(String name) {
        return entries.containsKey(name);
    }

    public Object get(String name) {
        return entries.get(name);
    }

    /** The entry of that name, or null. */
    public Object find(String name) {
        return name == null ? null : entries.get(name);
    }

    public Object get(int index) {
        return values().get(index);
    }

    public void add(Name entry) {
        entries.put(entry.getName(), entry);
    }

    public void remove(Name entry) {
        if (entry != null) {
            entries.remove(entry.getName());
        }
    }

    public int size() {
        return entries.size();
    }

    public void clear() {
        entries.clear();
    }

    public Iterator keys() {
        return entries.keySet().iterator();
    }

    /** A copy of the entries, in their order. */
    public Vector values() {
        return new Vector(entries.values());
    }
}
