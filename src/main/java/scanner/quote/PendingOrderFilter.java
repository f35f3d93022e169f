package scanner.quote;

import jclient.Order;

import pelbetec.selection.CompleteFiltersTask;

import pelbetec.selection.ResearchView;

class PendingOrderFilter implements ResearchView {

    /**
     * Accepts selections whose order reports pending. A selection with no order is rejected.
     */
    public boolean accept(CompleteFiltersTask selection) {
        boolean flag = Flags.stats;
        Order order = selection.getOrder();
        if (!flag) {
            if (order == null)
                return false;
            order = selection.getOrder();
        }
        boolean pending = order.isPending();
        if (flag)
            return pending;
        if (pending)
            return true;
        else
            return false;
    }
}
