package jcolumn;

/**
 * Marks a column whose values come from the technical indicator data of the row.
 */
interface ApplyPendingTask {
}
