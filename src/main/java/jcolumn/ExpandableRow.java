package jcolumn;

import jtable.row.SessionContext;

/**
 * A row that opens and closes with a click on its sign (+ or -).
 */
public interface ExpandableRow {

    /** The sign the row shows: + closed, - open, none when it can't be changed. */
    String getIconText();

    void toggleExpanded(SessionContext context);
}
