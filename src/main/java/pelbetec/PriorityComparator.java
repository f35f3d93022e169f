package pelbetec;

import java.util.Comparator;

/**
 * Orders catalogue entries by their category, in the order the categories are declared.
 */
public class PriorityComparator implements Comparator {

    public int compare(Object a, Object b) {
        return ((HotkeyEntry) a).getCategory().ordinal() - ((HotkeyEntry) b).getCategory().ordinal();
    }
}
