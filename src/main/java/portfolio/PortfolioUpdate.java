package portfolio;

import jclient.ErrorCodes;

/**
 * One update of the portfolio: its kind and the contract it is about (none for a reset).
 */
public class PortfolioUpdate {

    private final PortfolioChangeEvent.EventType type;
    private final ErrorCodes contract;

    public PortfolioUpdate(PortfolioChangeEvent.EventType type, ErrorCodes contract) {
        this.type = type;
        this.contract = contract;
    }

    public PortfolioChangeEvent.EventType getType() {
        return type;
    }

    public ErrorCodes getContract() {
        return contract;
    }
}
