/*
 * Order preprocessor that stamps the panel's selected account name onto each order before it is
 * submitted.
 */
package trader.rebalance.portfolio;

import jclient.Order;

import trader.order.OrderPreprocessor;
import trader.order.OrderRequest;

class OrderSubmitHook implements OrderPreprocessor {
    final RebalancePanel panel;

    OrderSubmitHook(RebalancePanel panel) {
        this.panel = panel;
    }

    @Override
    public void prepare(Order order, OrderRequest request) {
        // With no account selected, the order's account is left untouched.
        if (panel.getAccountModel().getSelectedAccount() != null) {
            order.setAccount(panel.getAccountModel()
                    .getAccountInfo().getName());
        }
    }

}
