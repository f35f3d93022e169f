/*
 * Accepts a selection only when its order's state is FixOrderState.N; with Flags.stats clear, a
 * selection without an order is rejected first.
 */
package scanner.quote;

import jclient.Order;

import jfix.FixOrderState;

import pelbetec.selection.CompleteFiltersTask;

import pelbetec.selection.ResearchView;

class FilledOrderFilter implements ResearchView {

    public boolean accept(CompleteFiltersTask selection) {
        Order order = selection.getOrder();
        if (!Flags.stats) {
            if (order == null)
                return false;
            order = selection.getOrder();
        }
        return order.getState() == FixOrderState.N ? true : false;
    }
}
