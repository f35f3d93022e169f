package feature.dividends.column;

/**
 * Base of the historical dividends table's columns.
 */
public abstract class AbstractDividendsColumn {

    // When set, the comparators skip their type and null checks.
    public static boolean skipChecks;
}
