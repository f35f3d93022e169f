package jcolumn;

/**
 * Marks a column drawn as a bar (its renderer is a PercentBarRenderer).
 */
interface BarRenderedColumn {
}
