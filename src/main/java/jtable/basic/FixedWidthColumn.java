package jtable.basic;

/**
 * A column whose width the user does not change: it keeps its preferred width.
 */
public interface FixedWidthColumn {

    int getPreferredWidth();
}
