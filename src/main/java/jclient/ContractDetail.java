package jclient;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import optionmodel.order.HedgeContract;

/**
 * Details of a contract that are set after it was loaded: the reference contract whose price
 * stands for it (an index is priced from its future). update() tells the listeners.
 */
public class ContractDetail {

    private final ErrorCodes contract;
    private final ReferenceModel referenceModel = new ReferenceModel();
    private final List<ChangeListener> listeners = new CopyOnWriteArrayList<ChangeListener>();

    public ContractDetail(ErrorCodes contract) {
        this.contract = contract;
    }

    public ErrorCodes getContract() {
        return contract;
    }

    public ReferenceModel getReferenceModel() {
        return referenceModel;
    }

    public void addChangeListener(ChangeListener listener) {
        listeners.add(listener);
    }

    public void removeChangeListener(ChangeListener listener) {
        listeners.remove(listener);
    }

    public void update() {
        ChangeEvent event = new ChangeEvent(this);
        for (ChangeListener listener : listeners) {
            listener.stateChanged(event);
        }
    }

    /** The reference contract of the contract, none until one is set. */
    public static class ReferenceModel {

        private HedgeContract contract;

        public HedgeContract getContract() {
            return contract;
        }

        public void setContract(HedgeContract contract) {
            this.contract = contract;
        }

        public boolean hasContract() {
            return contract != null;
        }
    }
}
