package jcolumn;

/**
 * Marks a column that sets its own cell colours and fonts, so the table leaves them alone.
 */
public interface ColumnStyled {
}
