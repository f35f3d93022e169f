/*
 * Value provider that hands each row to DLVColumn's calculation for its value.
 */
package jclient;

import jcolumn.portfolio.DLVColumn;
import jtable.layout.ValueProvider;

class DlvValueProvider implements ValueProvider {

    public double getValue(OrderRow o) {
        return DLVColumn.calculate(o);
    }
}
