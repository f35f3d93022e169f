package jcolumn;

/**
 * Column set made of a fixed list of column ids.
 */
public class SizedColumnSet extends FlaggedColumnSet {

    public SizedColumnSet(String name, int[] ids, int flags) {
        super(name, ids, flags);
    }
}
