/*
 * Accepts a selection only when it carries an order whose state reports itself active; with
 * Flags.stats clear, a selection without an order is rejected before the state is read.
 */
package scanner.quote;

import jclient.Order;

import pelbetec.selection.CompleteFiltersTask;

import pelbetec.selection.ResearchView;

class EnabledOrderFilter implements ResearchView {

    public boolean accept(CompleteFiltersTask selection) {
        boolean flag = Flags.stats;
        Order order = selection.getOrder();
        if (!flag) {
            if (order == null)
                return false;
            order = selection.getOrder();
        }
        boolean active = order.getState().isActive();
        if (flag)
            return active;
        if (active)
            return true;
        else
            return false;
    }
}
