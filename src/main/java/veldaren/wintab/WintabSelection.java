package veldaren.wintab;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import feature.group.GroupListener;

import jclient.ErrorCodes;

import pelbetec.selection.SelectionProvider;

/**
 * The selection of a contract tab: the contract its model shows. The group listeners hear it on
 * each update.
 */
public class WintabSelection implements SelectionProvider {

    /** Told when a tab's selection changed. */
    public interface Listener {
        void onSelectionChanged(WintabSelection selection);
    }

    private final WintabContext context;
    private final List<GroupListener> listeners = new CopyOnWriteArrayList<GroupListener>();
    private ErrorCodes contract = ErrorCodes.EMPTY;

    public WintabSelection(WintabContext context) {
        this.context = context;
    }

    public WintabContext getContext() {
        return context;
    }

    public ErrorCodes getContract() {
        return contract;
    }

    @Override
    public void addListener(GroupListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(GroupListener listener) {
        listeners.remove(listener);
    }

    @Override
    public Object getSourceKey() {
        return context;
    }

    /** Reads the model's contract again and tells the listeners. */
    public void update() {
        WintabObservable model = context.getModel();
        ErrorCodes current = model instanceof ContractModel ? ((ContractModel) model).getContract() : null;
        contract = current == null ? ErrorCodes.EMPTY : current;
        for (GroupListener listener : listeners) {
            if (listener instanceof Listener) {
                ((Listener) listener).onSelectionChanged(this);
            }
        }
    }
}
