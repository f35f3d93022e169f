package jtable.basic;

/**
 * Marks a column whose cells react to a click; the table shows a hand cursor over them.
 */
public interface ClickableColumn {
}
