package jsecdef;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The columns a contract table shows, in order.
 */
public class ColumnSet {

    private final List<ColumnIdEnum> columns = new ArrayList<ColumnIdEnum>();

    public ColumnSet(ColumnIdEnum... columns) {
        this.columns.addAll(Arrays.asList(columns));
    }

    public int size() {
        return columns.size();
    }

    public ColumnIdEnum get(int index) {
        return columns.get(index);
    }

    public int indexOf(ColumnIdEnum column) {
        return columns.indexOf(column);
    }
}
