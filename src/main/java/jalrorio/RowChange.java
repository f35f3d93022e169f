package jalrorio;

/**
 * A change of the rows of a contract table: the first and last row that changed.
 */
public class RowChange {

    private final int first;
    private final int last;

    public RowChange(int first, int last) {
        this.first = first;
        this.last = last;
    }

    public int getFirst() {
        return first;
    }

    public int getLast() {
        return last;
    }
}
