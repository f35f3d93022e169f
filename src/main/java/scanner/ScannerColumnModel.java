package scanner;

import jcolumn.Layout;

/**
 * The columns of a scanner table, kept in a column layout.
 */
public interface ScannerColumnModel
{
    Layout getColumnLayout();

    void setColumnLayout(Layout layout);
}
