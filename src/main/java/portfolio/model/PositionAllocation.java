package portfolio.model;

import java.util.ArrayList;
import java.util.List;

/**
 * What a transfer takes from one account: the share of its positions (the fraction, at most its
 * target value) and the cash of each chosen currency.
 */
class PositionAllocation {

    private final String accountId;
    private final double targetValue;
    private double fraction;
    private final List entries = new ArrayList();

    /** The fraction starts at the target value and may only be capped from there. */
    PositionAllocation(String accountId, double targetValue) {
        this.accountId = accountId;
        this.targetValue = targetValue;
        this.fraction = targetValue;
    }

    String getAccountId() {
        return accountId;
    }

    double getTargetValue() {
        return targetValue;
    }

    void addEntry(AllocationEntry entry) {
        entries.add(entry);
    }

    List getEntries() {
        return entries;
    }

    static double getFraction(PositionAllocation allocation) {
        return allocation.fraction;
    }

    static double setFraction(PositionAllocation allocation, double fraction) {
        return allocation.fraction = fraction;
    }

    public String toString() {
        return accountId + " " + fraction + " " + entries;
    }
}
