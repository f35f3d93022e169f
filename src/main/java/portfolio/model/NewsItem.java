package portfolio.model;

import jutils.Logger;

/**
 * The plan of one account's investment in a model: one row per contract, with the value the
 * model and the account hold and the target weight, and a last row for the cash that carries the
 * model's and the account's whole value. setInvestAmount works out each row's order amount.
 */
class NewsItem {
    private final Object[] keys;
    private final String[] names;
    private final double[] modelValues;
    private final double[] accountValues;
    private final double[] weights;
    private final boolean[] included;
    private final double[] orderAmounts;
    private final boolean settled;
    private int last = -1;
    private double investAmount;

    NewsItem(int rows, boolean settled) {
        keys = new Object[rows];
        names = new String[rows];
        modelValues = new double[rows];
        accountValues = new double[rows];
        weights = new double[rows];
        included = new boolean[rows];
        orderAmounts = new double[rows];
        this.settled = settled;
    }

    void addRow(int row, Object key, String name, double modelValue, double accountValue, double weight, boolean includedInTotal) {
        keys[row] = key;
        names[row] = name;
        modelValues[row] = modelValue;
        accountValues[row] = accountValue;
        weights[row] = weight;
        included[row] = includedInTotal;
        last = Math.max(last, row);
    }

    /** The account's whole value in the model (the last row). */
    double getTotal() {
        return last < 0 ? 0 : accountValues[last];
    }

    /** The model's whole value (the last row). */
    double getPlannedAmount() {
        return last < 0 ? 0 : modelValues[last];
    }

    /**
     * The order amount of each contract row: with target weights the difference between the
     * weight of the account's value after the investment and what the account holds; without, the
     * amount is spread like the model's holdings (a withdrawal like the account's).
     */
    void setInvestAmount(double amount) {
        investAmount = amount;
        double accountTotal = getTotal();
        double modelTotal = getPlannedAmount();
        double ordered = 0;
        for (int i = 0; i < last; i++) {
            double order;
            if (settled && weights[i] != Double.MAX_VALUE) {
                order = weights[i] * (accountTotal + amount) - accountValues[i];
            } else if (amount < 0) {
                order = Logger.isZero(accountTotal) ? 0 : amount * accountValues[i] / accountTotal;
            } else {
                order = Logger.isZero(modelTotal) ? 0 : amount * modelValues[i] / modelTotal;
            }
            orderAmounts[i] = order;
            ordered += order;
        }
        if (last >= 0) {
            orderAmounts[last] = amount - ordered;
        }
    }

    double getInvestAmount() {
        return investAmount;
    }

    double getOrderAmount(int row) {
        return orderAmounts[row];
    }

    Object getKey(int row) {
        return keys[row];
    }

    boolean isIncluded(int row) {
        return included[row];
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i <= last; i++) {
            sb.append(String.format("%-20.20s model %12.2f account %12.2f weight %8s order %12.2f%n", names[i], modelValues[i],
                    accountValues[i], weights[i] == Double.MAX_VALUE ? "-" : String.format("%.4f", weights[i]), orderAmounts[i]));
        }
        return sb.toString();
    }
}
