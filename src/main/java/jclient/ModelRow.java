package jclient;

import jalrotor.def.AccountSpec;

import portfolio.ErrorCodesManager;
import portfolio.PortfolioModel;

/**
 * A model of a portfolio: its rows are the model's account groups (cash balance rows).
 */
public class ModelRow extends BaseRow {

    private final PortfolioModel owner;
    private final String name;
    private final boolean leaf;
    private final AccountSpec spec;
    private double totalCash = Double.MAX_VALUE;

    public ModelRow(PortfolioModel owner, String name, boolean leaf, AccountSpec spec) {
        this.owner = owner;
        this.name = name;
        this.leaf = leaf;
        this.spec = spec;
    }

    @Override
    public String getKey() {
        return spec.getModelKey();
    }

    @Override
    public String getLabel() {
        return name;
    }

    @Override
    public AccountSpec getAccount() {
        return spec;
    }

    @Override
    public boolean isModel() {
        return true;
    }

    public boolean isLeaf() {
        return leaf;
    }

    public double getTotalCash() {
        return totalCash;
    }

    /** Sums the cash of the cash balance rows under this model. */
    public void refreshTotals() {
        double sum = Double.MAX_VALUE;
        if (owner instanceof ErrorCodesManager) {
            for (Object child : ((ErrorCodesManager) owner).getRowModel().getChildren(this)) {
                if (child instanceof CashBalanceRow) {
                    double cash = ((CashBalanceRow) child).getTotal();
                    if (cash != Double.MAX_VALUE) {
                        sum = (sum == Double.MAX_VALUE ? 0 : sum) + cash;
                    }
                }
            }
        }
        totalCash = sum;
    }
}
