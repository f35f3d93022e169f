/*
 * Nets and merges a batch of orders before they are sent, and records the position transfers this
 * needs between account categories. Calls must come in order: insertOrders while not yet
 * aggregated, then aggregate once, then commit. Aggregating crosses opposite-side orders, offsets
 * what is left against the positions in the crosses map, and merges the rest per account and side
 * into the transmitted list; commit then submits the recorded transfers. The aggregated flag
 * guards each step, and a call out of order is logged and ignored. Crossing edits order and
 * allocation quantities in place.
 */
package portfolio.model;

import investment.analysis.ContractAccountKey;

import jalrotor.def.AccountSpec;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.Order;

import jcolumn.style.StyleDecoratedRenderer;

import jfa.profiles.Allocation;
import jfa.profiles.AllocationProfile;

import jfix.OrderSides;
import jfix.PositionTransfer;
import jfix.SecurityType;

import jutils.Logger;

class OrderAggregator {

    /**
     * Grouping keys: bookSource keys an order by contract and sideSource by side, and both give
     * null for zero-quantity orders.
     */
    private static final FinishFiltersTask bookSource   = new BookSelector();
    private static final FinishFiltersTask sideSource   = new SideSelector();
    private static final FinishFiltersTask keySource    = new SummaryDialog();
    private static final FinishFiltersTask accountSource= new ApplyFiltersTask();

    /**
     * Collects the inserted orders, keyed through bookSource; aggregate processes each of its
     * groups in turn.
     */
    private final Grouper grouper;
    /**
     * Merged orders built by transmit, read by other classes through getTransmitted.
     */
    private final ArrayList transmitted;
    /**
     * Position and cash transfers recorded during crossing; commit submits them unless the action
     * is Cancel.
     */
    private final ArrayList transfers;

    private final AggregationHost host;

    /**
     * Set once by aggregate; from then on inserts are refused and commit is allowed.
     */
    private boolean aggregated;

    public boolean isAggregated()
    {
        return aggregated;
    }

    private static String contractDescription(ErrorCodes contract)
    {
        return StyleDecoratedRenderer.getTextContractDesc(contract);
    }

    private static boolean canTransfer()
    {
        return ClientApplication.getInstance().getSettings().isTransferEnabled();
    }

    public OrderAggregator(AggregationHost host)
    {
        grouper     = new Grouper(bookSource);
        transmitted = new ArrayList();
        transfers   = new ShowColumnsTransition(this);

        this.host   = host;
    }

    /**
     * Queues the given orders for aggregation.
     */
    public void insertOrders(List orders)
    {
        // Orders added after aggregation would never be crossed or transmitted, so they are
        // refused with a log line.
        if (aggregated) {
            Logger.log("Error: unable to insert order after aggregated");
            return;
        }
        Logger.log(" insert order " + orders.size());
        grouper.add(orders);
    }

    public void commit(ModelsInvestmentInstance.ActionType actionType)
    {
        if (!aggregated) {
            Logger.log("Unable to commit orders before aggregate");
            return;
        }
        // A Cancel action skips submitting the transfers, but the completion task is still queued.
        if (actionType != ModelsInvestmentInstance.ActionType.Cancel) {
            Logger.debug(" m_transfers size is " + transfers.size());
            ClientApplication client = ClientApplication.getInstance();
            for (Iterator iterator = transfers.iterator(); iterator.hasNext(); client.submitTransfer((PositionTransfer)iterator.next()));
        }
        Logger.invokeLater(new CompleteFiltersTask(this, actionType));
    }

    public void aggregate(Map crosses)
    {
        // A repeat call does nothing, so crossing never runs twice on the same orders.
        if (aggregated)
            return;
        for (Iterator iterator = grouper.getGroups().iterator(); iterator.hasNext(); aggregateGroup((List)iterator.next(), crosses));
        aggregated = true;
        Logger.invokeLater(new UpdateFiltersTask(this));
    }

    private void aggregateGroup(List orders, Map crosses)
    {
        // Within each keySource group, opposite sides are netted only when the group has two or
        // more orders, because a single order has nothing to cross against.
        for (Iterator iterator = Grouper.groupBy(orders, keySource).iterator(); iterator.hasNext();) {
            List books = (List)iterator.next();
            if (books.size() > 1) {
                // cross within each account first, then across the whole group
                for (Iterator i = Grouper.groupBy(books, accountSource).iterator(); i.hasNext(); crossOrders((List)i.next()));
                crossOrders(books);
            }

            // Runs for single-order groups as well, since one order can still offset a stored
            // position.
            if (!crosses.isEmpty())
                for (Iterator i = Grouper.groupBy(books, accountSource).iterator(); i.hasNext(); aggregateInto((List)i.next(), crosses));
        }

        // Afterwards the whole contract group is split by account and then by side, and each
        // subgroup is merged into one transmitted order; orders already reduced to zero are
        // skipped inside transmit.
        for (Iterator i = Grouper.groupBy(orders, accountSource).iterator(); i.hasNext();) {

            List lists = (List)i.next();
            for (Iterator j = Grouper.groupBy(lists, sideSource).iterator(); j.hasNext(); transmit((List)j.next()));
        }
    }

    /**
     * Example: quantities 3, 0 and 5 leave the first order at 8 and the third at 0, and the zero
     * order is skipped. If every order is zero, transmit stays null and applyCross returns at
     * once.
     */
    private void aggregateInto(List orders, Map crosses)
    {
        Order transmit = null;

        // fold every non-empty order into the first one
        for (Iterator i = orders.iterator(); i.hasNext();) {
            Order order = (Order)i.next();
            if (order.getQuantity() == 0)
                continue;
            if (transmit == null) {
                transmit = order;
            } else {
                transmit.setQuantity((int) (transmit.getQuantity() + order.getQuantity()));
                order.setQuantity(0);
            }
        }

        applyCross(transmit, crosses);
    }

    /*
     *    Offsets the order against an existing opposite position for the same
     *    contract and account, and records the remaining position.
     */
    private void applyCross(Order order, Map crosses)
    {
        if (order == null || order.getQuantity() == 0)
            return;

        String accountName  = accountName(order);
        ContractAccountKey key = new ContractAccountKey(order.getContract().getContractId(), accountName);
        Integer existing    = (Integer)crosses.get(key);
        if (existing == null)
            return;
        // Only an opposing stored position is used: side '1' uses a positive quantity and side '2'
        // a negative one, capped at the order size. Example: a side '1' order of 4 against a
        // stored 10 crosses 4.
        int quantity = 0;

        if (order.getSide() == '1') {
            if (existing.intValue() > 0)
                quantity = Math.min((int) order.getQuantity(), existing.intValue());
        } else
        if (order.getSide() == '2') {
            if (existing.intValue() < 0)
                quantity = Math.min((int) order.getQuantity(), -existing.intValue());
        }
        if (quantity == 0)
            return;

        // The crossed part comes off the order and its first allocation; a non-core account also
        // records a transfer from Core to its own category for that quantity.
        reduceQty(order, quantity);
        if (!order.getAccount().isCore())
            addTransfer(accountName, order.getSide(), quantity, "Core", order.getAccount().getCategory(), order.getContract());

        int qty = existing.intValue();
        // Moves the stored position toward zero. For example, -4 plus 4 gives 0, which removes
        // the entry from the map rather than storing it.
        if (order.getSide() == '1')
            quantity = -quantity;
        // Side '1' subtracts the crossed amount, so a stored 10 with 4 crossed becomes 6 and stays
        // in the map.
        qty += quantity;
        if (qty != 0)
            crosses.put(key, qty);
        else
            crosses.remove(key);
    }

    /**
     * Nets opposite-side orders in the list against each other using a stack of unmatched
     * candidates. Every candidate on the stack has the same side, because an order is pushed only
     * when the stack is empty or its top has that side.
     */
    private void crossOrders(List orders)
    {
        // Fewer than two orders cannot cross.
        if (orders.size() < 2)
            return;
        ArrayList candidates = new ArrayList(orders.size());

        // each order is crossed against the last opposite-side candidate until one of them is used up
        for (Iterator i = orders.iterator(); i.hasNext();) {

            Order order  = (Order) i.next();
            // Loops because one order can use up several candidates. Example: A side '1' 5, B side
            // '2' 3, C side '2' 4: B crosses 3 and leaves A at 2, C crosses 2 and pops A, and C's
            // remaining 2 is then pushed.
            while (order.getQuantity() != 0) {

                if (candidates.isEmpty()) {
                    candidates.add(order);
                    break;
                }
                int last = candidates.size() - 1;
                Order currentOrder = (Order)candidates.get(last);
                if (currentOrder.getSide() == order.getSide()) {
                    candidates.add(order);
                    break;
                }

                int quantity = (int) Math.min(currentOrder.getQuantity(), order.getQuantity());
                // remainder is used only in the log: the larger quantity minus the crossed part.
                int remainder = (int) Math.max(currentOrder.getQuantity(), order.getQuantity()) - quantity;

                String message = String.format("I%d %s [%s %-4.4s %d] [%s %-4.4s %d] for account %s cross %d leave %d at prices %.2f",
                                               host.getId(), contractDescription(order.getContract()),
                                               order.getAccount(), OrderSides.toCode(order.getSide()), (int) order.getQuantity(),
                                               currentOrder.getAccount(), OrderSides.toCode(currentOrder.getSide()), (int) currentOrder.getQuantity(),
                                               accountName(order), quantity, remainder, host.getPrice(order.getContract()));
                Logger.trace(message);

                // A cross between different accounts moves the quantity between their categories,
                // so a transfer is recorded; a cross within one account needs none.
                if (!order.getAccount().equals(currentOrder.getAccount())) {
                    addTransfer(accountName(order), order.getSide(), quantity, accountCategory(currentOrder),
                                accountCategory(order), order.getContract());
                }
                // Both orders drop by the same amount. Only the candidate can be popped, because
                // the current order is not on the stack while it is being matched.
                reduceQty(currentOrder, quantity);
                reduceQty(order, quantity);
                if (currentOrder.getQuantity() == 0)
                    candidates.remove(last);
            }
        }
    }

    /*
     *    Records a transfer of the quantity between the two account categories,
     *    plus the matching cash transfer where the security type needs one.
     */
    private void addTransfer(String sendTo, char side, int quantity, String from, String to, ErrorCodes contract)
    {
        int toSide      = side;
        double cost     = host.getPrice(contract);
        // swap direction when moving into Core, or for a sell between two non-core categories
        if (to.equals("Core") || (!from.equals("Core") && side == '2'))
        {
            // Example: side '2' from category A to B is recorded as the opposite side from B to A,
            // while side '1' from Core to B keeps its direction.
            toSide  = OrderSides.opposite((char)toSide);

            String temp = to;
            to      = from;
            from    = temp;
        }

        transfers.add(new PositionTransfer(sendTo, to, from,
                                         contract,
                                         quantity,
                                         cost, OrderSides.toCode((char)toSide),
                                         host.getId()));
        // Only security types that need a cash leg go any further.
        if (!contract.getSecurityType().requiresCashTransfer())
            return;
        if (!canTransfer()) {
            // The cash leg uses the contract symbol for a cash contract in the account's base
            // currency, and the contract currency otherwise. Its amount is quantity times price
            // times multiplier, for example 10 × 2.5 × 100 = 2500.
            boolean useSymbol = contract.getSecurityType() == SecurityType.CASH
                    && Logger.safeEquals(contract.getCurrency(), ClientApplication.getInstance().getAccountSettings().getBaseCurrency());
            String contractCode = useSymbol
                                    ?   contract.getSymbol()
                                    :   contract.getCurrency();

            // orderFlip sets the category order of the cash leg: toSide '2' without the symbol, or
            // any other side with the symbol, gives to then from, and the other two cases give
            // from then to.
            boolean orderFlip = (toSide == '2') ^ useSymbol;
            if (orderFlip)
                transfers.add(new PositionTransfer(sendTo, to, from, contractCode, (quantity*cost)*contract.getMultiplier(), host.getId()));
            else
                transfers.add(new PositionTransfer(sendTo, from, to, contractCode, (quantity*cost)*contract.getMultiplier(), host.getId()));
        }
    }

    /**
     * An allocation order reports the account of its first allocation instead of the spec's own
     * name; this name keys the crosses map and every transfer.
     */
    private static String accountName(Order order)
    {
        AccountSpec spec = order.getAccount();
        if (spec.isAllocation() )
            return ((Allocation)order.getAllocationProfile().getAllocations().get(0)).getAccountName();
        return order.getAccount().getName();
    }

    /**
     * A missing category counts as Core, the same literal that addTransfer and applyCross compare
     * against.
     */
    private static String accountCategory(Order order)
    {
        if (order.getAccount().getCategory() == null)
            return "Core";
        return order.getAccount().getCategory();
    }

    /**
     * Keeps the order and its first allocation in step by lowering both by the same quantity, so
     * crossing an allocated order does not leave its allocation larger than the order.
     */
    private static Order reduceQty(Order order, int quantity)
    {
        order.setQuantity((int) order.getQuantity() - quantity);
        if (order.getAllocationProfile() != null) {
            Allocation alloc = (Allocation)order.getAllocationProfile().getAllocations().get(0);
            alloc.setQuantity(alloc.getQuantity() - quantity);
        }
        return order;
    }

    /**
     * Returns one allocation describing the order: a new allocation for the whole quantity under
     * the account name when there is no profile, and otherwise the first existing allocation.
     */
    private static Allocation allocationOf(Order order)
    {
        Object obj = order.getAllocationProfile();
        if (obj == null)
            obj = new Allocation(order.getAccount().getName(), order.getQuantity());
        else
            obj = (Allocation)order.getAllocationProfile().getAllocations().get(0);
        return (Allocation)obj;
    }

    /*
     *   Merges the non-empty orders into one order and queues it for transmission.
     */
    private void transmit(List positions)
    {
        Order order = null;
        for (Iterator i = positions.iterator(); i.hasNext();) {

            Order temp = (Order)i.next();
            if (temp.getQuantity() == 0)
                continue;

            if (order == null) {
                order = temp;
                continue;
            }

            // Once the carrier has a profile, each further order only adds its own allocation.
            if (order.getAllocationProfile() != null) {
                order.getAllocationProfile().getAllocations().addAllocation(allocationOf(temp));

            } else
            if (!Logger.safeEquals(order.getAccount().getName(), temp.getAccount().getName())) {
                // orders of different accounts are combined under the group account with an allocation profile
                AllocationProfile profile = new AllocationProfile(null, allocationOf(order), 3);
                // The carrier's allocation must be built before this line, because without a
                // profile allocationOf reads the account name that is replaced here.
                order.setAccount(new AccountSpec(ClientApplication.getInstance().getAccountSettings().getGroupAccountName()));
                order.setAllocationProfile(profile);
                order.getAllocationProfile().getAllocations().addAllocation(allocationOf(temp));
            }
            // Orders of the same account without a profile simply add their quantity.
            order.setQuantity((int) (order.getQuantity() + temp.getQuantity()));
        }
        // If every order was zero, nothing is transmitted.
        if (order == null)
            return;
        if (order.getAllocationProfile() != null) {

            order.applyAllocationProfile(order.getAllocationProfile(), false, order.getContract().getExchange());

        }
        Logger.trace((new StringBuilder()).append("I").append(host.getId()).append(" transmit order: ").append(describe(order)).toString());
        transmitted.add(order);
    }

    private static String describe(Order order)
    {
        String sep = " ";
        StringBuilder desc = new StringBuilder()
                                .append(order.getOrderId())
                                .append(sep)
                                .append("ec=")
                                .append(contractDescription(order.getContract()))
                                .append(sep)
                                .append("side=")
                                .append(OrderSides.toName(order.getSide()))
                                .append(sep)
                                .append("qty=")
                                .append(order.getQuantity())
                                .append(sep)
                                .append("acct=")
                                .append(order.getAccount());

        return desc.toString();
    }

    /**
     * Package-level access to private helpers and fields, for other classes in this package.
     */
    static String accountNameOf(Order order)
    {
        return accountName(order);
    }

    static String accountCategoryOf(Order order)
    {
        return accountCategory(order);
    }

    static AggregationHost getHost(OrderAggregator outer)
    {
        return outer.host;
    }

    static ArrayList getTransmitted(OrderAggregator outer)
    {
        return outer.transmitted;
    }
}
