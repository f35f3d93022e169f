package portfolio;

/**
 * A change of the portfolio: a reset clears everything, the other kinds name one contract.
 */
public class PortfolioChangeEvent {

    public enum EventType {
        s_RESET,
        s_POSITION,
        s_ADD
    }
}
