package jclient;

import jalrotor.def.AccountSpec;

public class AccountRow extends BaseRow {
    private final Object owner;
    private final String label;
    private final AccountSpec spec;
    private final String name;
    private final boolean leaf;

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

    public void refreshTotals() {
    }
}
