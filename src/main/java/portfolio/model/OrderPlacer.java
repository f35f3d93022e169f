package portfolio.model;

import jalrotor.def.AccountSpec;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import jclient.ErrorCodes;
import jclient.OrderCreator;

import jfix.Transfer;

/**
 * What a plan for one account does: its orders (each with its contract), its position and cash
 * transfers between Core and the model, the virtual position updates, and whether the model is
 * deleted.
 */
class OrderPlacer {
    private static final AtomicInteger ids = new AtomicInteger();

    private final int id = ids.incrementAndGet();
    private final ModelSession owner;
    private final AccountSpec account;
    private final List orders = new ArrayList();
    private final List contracts = new ArrayList();
    private final List transfers = new ArrayList();
    private final List positionUpdates = new ArrayList();
    private Transfer cashTransfer;
    private boolean deleteModel;

    OrderPlacer(ModelSession owner, AccountSpec account) {
        this.owner = owner;
        this.account = account;
    }

    int getId() {
        return id;
    }

    ModelSession getOwner() {
        return owner;
    }

    AccountSpec getAccount() {
        return account;
    }

    void addOrder(OrderCreator creator, ErrorCodes contract) {
        orders.add(creator);
        contracts.add(contract);
    }

    void addTransfer(Transfer transfer) {
        transfers.add(transfer);
    }

    void addPositionUpdates(List updates) {
        positionUpdates.addAll(updates);
    }

    void setCashTransfer(Transfer transfer) {
        cashTransfer = transfer;
    }

    void deleteModel() {
        deleteModel = true;
    }

    List getOrders() {
        return orders;
    }

    /** The contract of the order at the same place in getOrders. */
    ErrorCodes getContract(int index) {
        return (ErrorCodes) contracts.get(index);
    }

    List getTransfers() {
        return transfers;
    }

    List getPositionUpdates() {
        return positionUpdates;
    }

    Transfer getCashTransfer() {
        return cashTransfer;
    }

    boolean isDeleteModel() {
        return deleteModel;
    }
}
