package jtable.basic;

/**
 * The table a sink of query results fills, known by the ids of the columns it shows.
 */
public interface RowTable {
    boolean contains(int columnId);
}
