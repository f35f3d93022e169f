/*
 * Value function that returns an execution row's value, and 0.0 for any other OrderRow while the
 * flag is clear.
 */
package jclient;

import talrenex.ExecutionRow;

import jtable.layout.ValueFunction;

class ValueExtractor implements ValueFunction
{
    @Override
    public double getValue(final OrderRow orderRow) {
        if ( !ClientApplication.flag ) {
            if (!(orderRow instanceof ExecutionRow)) {
                return 0.0;
            }
        }
        return ((ExecutionRow)orderRow).getValue();
    }
}
