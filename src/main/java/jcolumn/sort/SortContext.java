package jcolumn.sort;

/**
 * What a column is sorted within; columns receive it when asked for their comparator.
 */
public interface SortContext {
}
