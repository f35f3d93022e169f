package trader.rebalance;

/**
 * The answer to the invest-using prompt: the saved target percentages, the positions in the
 * model, or no investment.
 */
public enum InvestUsingTargetAllocationsDlg$State {
    TARGET,
    POSITION,
    CANCEL
}
