package jtable.basic;

import java.awt.event.MouseEvent;

/**
 * A column told of the clicks on its cells.
 */
public interface CellClickListener {

    void a(GridTable table, MouseEvent event);
}
