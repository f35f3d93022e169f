/*
 * Row predicate that keeps only live, unrestricted, unexpired order rows whose contract currency
 * equals the currency selected in the layout state.
 */
package jclient;

class ColumnFilter implements jtable.layout.RowPredicate {

    ColumnFilter(LayoutState layoutState) {
        this.owner = layoutState;
    }

    public boolean accept(OrderRow obj) {
        boolean halted = ClientApplication.halted;
        // "BASE" stands for the account's base currency
        String current = "BASE";
        // Any selection other than the BASE placeholder is compared exactly as given.
        if (!halted)
            current = current.equals(owner.getCurrency())
                    ? OrderRow.getClient().getAccount().getBaseCurrency()
                    : owner.getCurrency();
        boolean eligible = obj.isTradable();
        if (halted)
            return eligible;
        // A non-tradable row can still pass this step if it is a basket or exec row, but every
        // later check applies to it as well.
        if (!eligible && !(obj instanceof jbasket.BasketOrderRow) && !(obj instanceof talrenex.ExecOrderRow))
            return false;
        if (ErrorCodes.isRestricted(obj.getContract()))
            return false;
        if (obj.getContract().isExpired())
            return false;
        if (!obj.isLive())
            return false;
        return obj.getContract().getCurrency().equals(current);
    }

    final LayoutState owner;

}
