package jtable.basic;

import java.awt.event.MouseEvent;

/**
 * A column told of the clicks on its cells.
 */
public interface CellClickListener {

    void cellClicked(GridTable table, MouseEvent event);
}
