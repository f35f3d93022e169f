package jfix;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * The fields of a message in arrival order, a repeated tag as often as it came (a repeating
 * group). A tag's value is the last one that came.
 */
class FieldMap extends AbstractMap<Integer, String> {

    private final List<Entry<Integer, String>> fields = new ArrayList<Entry<Integer, String>>();

    @Override
    public String put(Integer tag, String value) {
        String old = get(tag);
        fields.add(new SimpleEntry<Integer, String>(tag, value));
        return old;
    }

    @Override
    public String get(Object tag) {
        for (int i = fields.size() - 1; i >= 0; i--) {
            if (fields.get(i).getKey().equals(tag)) {
                return fields.get(i).getValue();
            }
        }
        return null;
    }

    @Override
    public boolean containsKey(Object tag) {
        for (Entry<Integer, String> field : fields) {
            if (field.getKey().equals(tag)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Set<Entry<Integer, String>> entrySet() {
        return new AbstractSet<Entry<Integer, String>>() {
            public Iterator<Entry<Integer, String>> iterator() {
                return fields.iterator();
            }

            public int size() {
                return fields.size();
            }
        };
    }
}
