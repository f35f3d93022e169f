package pelbetec;

import java.util.Comparator;

/**
 * Orders catalogue entries by their shown name, ignoring case.
 */
public class NameComparator implements Comparator {

    public int compare(Object a, Object b) {
        return ((HotkeyEntry) a).getDisplayName().compareToIgnoreCase(((HotkeyEntry) b).getDisplayName());
    }
}
