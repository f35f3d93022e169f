package jcolumn;

/**
 * Placeholder column that holds a place in a layout but shows nothing.
 */
public class DummyColumn extends Column {

    public static final int ID = -1;

    public DummyColumn() {
        super(ID);
    }

    public static boolean isDummy(int id) {
        return id == ID;
    }
}
