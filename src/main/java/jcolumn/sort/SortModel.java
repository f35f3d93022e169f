package jcolumn.sort;

import java.util.List;

/**
 * A table part that keeps the current sort: its keys, most significant first.
 */
public interface SortModel {

    List sortKeys();
}
