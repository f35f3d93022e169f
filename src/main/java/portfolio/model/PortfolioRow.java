package portfolio.model;

import jclient.ErrorCodes;
import jclient.OrderRow;

/**
 * A row of a portfolio page: one position of a contract, shown with the position's average cost
 * as its price.
 */
public class PortfolioRow extends OrderRow {
    private final double position;
    private final double averageCost;

    public PortfolioRow(ErrorCodes contract, double position, double averageCost) {
        super(contract);
        this.position = position;
        this.averageCost = averageCost;
    }

    public double getPosition() {
        return position;
    }

    public double getAverageCost() {
        return averageCost;
    }

    /** The average cost in the contract's price format, null when there is none. */
    public String getPriceText() {
        if (averageCost == 0.0 || averageCost == Double.MAX_VALUE) {
            return null;
        }
        ErrorCodes contract = getContract();
        return contract != null && contract.getMarketRules() != null
                ? contract.getMarketRules().formatPrice(averageCost) : String.format("%.2f", averageCost);
    }
}
