package jtable.jtsrow;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A row of a table. Each row gets its own id unless a subclass supplies one.
 */
public class TableRow {

    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    private final int rowId = NEXT_ID.incrementAndGet();

    public int getRowId() {
        return rowId;
    }
}
