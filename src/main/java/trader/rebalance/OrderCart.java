package trader.rebalance;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import jclient.CartItem;
import jclient.Contract2;
import jclient.OrderCreator;
import jclient.RemoveContractRequest;

/**
 * The orders a rebalance made and that are not transmitted yet, in the order they were made.
 */
public class OrderCart {

    private final List<CartItem> items = new ArrayList<CartItem>();
    private final List<Runnable> listeners = new ArrayList<Runnable>();

    public synchronized List contents() {
        return Collections.unmodifiableList(new ArrayList<CartItem>(items));
    }

    public void add(Contract2 contract, OrderCreator creator) {
        synchronized (this) {
            items.add(new CartItem(contract, creator));
        }
        fireChanged();
    }

    /** Carries out a request on the cart: a removal takes out the orders of its contract. */
    public void submit(Object request) {
        boolean changed = false;
        if (request instanceof RemoveContractRequest) {
            synchronized (this) {
                for (Iterator<CartItem> it = items.iterator(); it.hasNext();) {
                    if (((RemoveContractRequest) request).matches(it.next())) {
                        it.remove();
                        changed = true;
                    }
                }
            }
        }
        if (changed) {
            fireChanged();
        }
    }

    /** Takes every order out; they are returned. */
    public List takeAll() {
        List taken;
        synchronized (this) {
            taken = new ArrayList<CartItem>(items);
            items.clear();
        }
        fireChanged();
        return taken;
    }

    public synchronized boolean isEmpty() {
        return items.isEmpty();
    }

    public synchronized void addListener(Runnable listener) {
        listeners.add(listener);
    }

    private void fireChanged() {
        List<Runnable> copy;
        synchronized (this) {
            copy = new ArrayList<Runnable>(listeners);
        }
        for (Runnable listener : copy) {
            listener.run();
        }
    }
}
