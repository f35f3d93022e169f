package jcolumn;

/**
 * The unrealized P&L column's display choices: the money value, the percentage, or both.
 */
public class UnrPnLColumn {

    public enum ShowState {
        SHOW_VALUE,
        SHOW_PERCENTAGE,
        SHOW_BOTH
    }
}
