package jclient;

import jalrotor.def.AccountSpec;

public class AccountRow extends BaseRow {
    private final Object owner;
    private final String label;
    private final AccountSpec spec;
    private final String name;
    private final boolean leaf;
    private double totalCash = Double.MAX_VALUE;

    public AccountRow(Object owner, String label, AccountSpec spec, String name, boolean leaf) {
        this.owner = owner;
        this.label = label;
        this.spec = spec;
        this.name = name;
        this.leaf = leaf;
    }

    public AccountSpec getAccount() {
        return spec;
    }

    @Override
    public String getKey() {
        return name;
    }

    @Override
    public String getLabel() {
        return label;
    }

    public boolean isLeaf() {
        return leaf;
    }

    /** The market value sums the rows under this row in its owner's tree. */
    @Override
    public double getValue(NumericColumn column, boolean dirty) {
        if (!(column instanceof jcolumn.portfolio.PositionValueColumn) || !(owner instanceof portfolio.ErrorCodesManager)) {
            return super.getValue(column, dirty);
        }
        double sum = 0;
        for (Object child : ((portfolio.ErrorCodesManager) owner).getRowModel().getChildren(this)) {
            if (child instanceof OrderRow) {
                double value = ((OrderRow) child).getValue(column, dirty);
                if (value != Double.MAX_VALUE) {
                    sum += value;
                }
            }
        }
        return sum;
    }

    /** The cash of the model rows under this row in its owner's tree. */
    public double getTotalCash() {
        return totalCash;
    }

    /** Sums the total cash of the model rows under this row; none while no model has cash. */
    public void refreshTotals() {
        double sum = Double.MAX_VALUE;
        if (owner instanceof portfolio.ErrorCodesManager) {
            for (Object child : ((portfolio.ErrorCodesManager) owner).getRowModel().getChildren(this)) {
                if (child instanceof ModelRow) {
                    double cash = ((ModelRow) child).getTotalCash();
                    if (cash != Double.MAX_VALUE) {
                        sum = (sum == Double.MAX_VALUE ? 0 : sum) + cash;
                    }
                }
            }
        }
        totalCash = sum;
    }
}
