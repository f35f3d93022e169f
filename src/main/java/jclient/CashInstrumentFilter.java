/*
 * Accepts rows of the cash type, plus null rows and rows with no instrument type.
 */
package jclient;

class CashInstrumentFilter implements RowPredicate {
    public boolean accept(OrderRow row) {
        if (row == null) return true;
        if (row.getInstrumentType() == null) return true;
        if (row.getInstrumentType() != ErrorCodes.CASH) return false;
        return true;
    }
}
