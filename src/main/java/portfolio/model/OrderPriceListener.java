/*
 * Callback for a default price lookup. Whether or not a price arrives, it logs the pending order
 * and then asks InvestmentPlan to create it from the stored contract, creator and request. The
 * received price appears only in the log and is not passed to createOrder.
 */
package portfolio.model;

import jclient.OrderCreator;
import jclient.ErrorCodes;
import jclient.PriceCallback;

import trader.order.OrderRequest;

class OrderPriceListener implements PriceCallback
{
    /**
     * Supplies the quantity, side and account that are logged for the order.
     */
    final OrderCreator creator;

    final ErrorCodes contract;

    final OrderRequest order;

    final InvestmentPlan owner;

    OrderPriceListener(InvestmentPlan aOwner, OrderCreator aCreator, ErrorCodes aContract, OrderRequest aOrder)
    {
        owner = aOwner;
        creator = aCreator;
        contract = aContract;
        order = aOrder;
    }

    @Override
    public void onPriceReceived(double aPricePerUnit)
    {
        InvestmentPlan.log(owner, "Create %s %s %s order with price %s for %s ",
                new Object[] { Integer.valueOf(creator.getQuantity()), Character.valueOf(creator.getSide()), InvestmentPlan.describeContract(contract), Double.valueOf(aPricePerUnit), creator.getAccount() });
        InvestmentPlan.createOrder(contract, creator, order);
    }

    @Override
    public void onPriceUnavailable()
    {
        InvestmentPlan.log(owner, "Create %s %s order for %s with no default price",
                new Object[] { Integer.valueOf(creator.getQuantity()), Character.valueOf(creator.getSide()), InvestmentPlan.describeContract(contract) });
        // The order is still created when no price is available; only the log line differs.
        InvestmentPlan.createOrder(contract, creator, order);
    }
}
