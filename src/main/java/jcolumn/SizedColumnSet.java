package jcolumn;

/**
 * Column set made of a fixed list of column ids.
 */
public class SizedColumnSet extends FlaggedColumnSet {

    public SizedColumnSet(String name, int[] ids, int flags) {
        super(name, ids, flags);
    }

    /** The frozen columns first, then the others. */
    public SizedColumnSet(String name, int[] frozen, int[] unfrozen) {
        this(name, concat(frozen, unfrozen), DEFAULT_FLAGS);
    }

    private static int[] concat(int[] a, int[] b) {
        int[] ids = new int[a.length + b.length];
        System.arraycopy(a, 0, ids, 0, a.length);
        System.arraycopy(b, 0, ids, a.length, b.length);
        return ids;
    }
}
