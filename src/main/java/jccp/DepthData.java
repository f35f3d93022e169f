package jccp;

import java.util.ArrayList;
import java.util.List;

/**
 * Changes to a contract's market depth, in order: insert, update or delete a level of the bid or
 * ask side at a position from the top, with its size and price.
 */
public class DepthData {
    public static final char INSERT = 'i';
    public static final char UPDATE = 'u';
    public static final char DELETE = 'd';

    private final List<Entry> entries = new ArrayList<Entry>();

    public void add(char operation, boolean bid, int position, double size, double price) {
        entries.add(new Entry(operation, bid, position, size, price));
    }

    public List<Entry> getEntries() {
        return entries;
    }

    /** One change of the depth. */
    public static class Entry {
        public final char operation;
        public final boolean bid;
        public final int position;
        public final double size;
        public final double price;

        Entry(char operation, boolean bid, int position, double size, double price) {
            this.operation = operation;
            this.bid = bid;
            this.position = position;
            this.size = size;
            this.price = price;
        }
    }
}
