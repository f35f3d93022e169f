package feature.tape;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jclient.Contract;

import torlerel.IndexCapabilityService;

import veldaren.wintab.WintabEventListener;

/**
 * The contract a tape shows: a new contract is shown once its indicative contract is resolved (or
 * needs none) and its index capability is known; the panels hear each change as a tape event on
 * the event thread.
 */
public class TapeController implements veldaren.wintab.WintabEventSupport {
    private final List<WintabEventListener> listeners = new CopyOnWriteArrayList<WintabEventListener>();
    private final IndexCapabilityService capabilities;
    private Contract descriptor;
    private Contract resolvedContract;
    private String displayDescriptor;
    private boolean permitted;
    private boolean visible = true;

    /** A controller that keeps no index capabilities: a contract is ready at once. */
    public TapeController() {
        this(null);
    }

    public TapeController(IndexCapabilityService capabilities) {
        this.capabilities = capabilities;
    }

    public void addListener(WintabEventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(WintabEventListener listener) {
        listeners.remove(listener);
    }

    /**
     * Shows the contract under the display name. It is rendered once it needs no indicative
     * contract; listeners hear CONTRACT at once and RENDERED_CONTRACT then.
     */
    public void setContract(Contract contract, String displayName) {
        this.descriptor = contract;
        this.displayDescriptor = displayName;
        this.resolvedContract = null;
        fireEvent(TapeEvent.Type.CONTRACT);
        new IndicativeContractCallback(this, contract).onIndicativeContractNotRequired();
    }

    /** The contract the tape renders: the resolved one, else the one asked for. */
    public Contract getContract() {
        return resolvedContract != null ? resolvedContract : descriptor;
    }

    public boolean isPermitted() {
        return permitted;
    }

    public boolean isVisible() {
        return visible;
    }

    /** The market data permissions arrived: the tape may show data, and its panels hear it. */
    public void onPermissionsChanged() {
        CommonUtils.runOnEdt(new PermissionsReadyTask(this));
    }

    public void setVisible(boolean visible) {
        CommonUtils.runOnEdt(new VisibilityTask(this, visible));
    }

    public void fireEvent(TapeEvent.Type type) {
        CommonUtils.runOnEdt(new TapeEventTask(this, type));
    }

    static void dispatchEvent(TapeController controller, TapeEvent.Type type) {
        TapeChangeEvent event = new TapeChangeEvent(controller, type);
        for (WintabEventListener listener : controller.listeners) {
            listener.onWintabEvent(event);
        }
    }

    static Contract getDescriptor(TapeController controller) {
        return controller.descriptor;
    }

    static String getDisplayDescriptor(TapeController controller) {
        return controller.displayDescriptor;
    }

    static Contract getResolvedContract(TapeController controller) {
        return controller.resolvedContract;
    }

    static void setResolvedContract(TapeController controller, Contract contract) {
        controller.resolvedContract = contract;
    }

    static void permissionsReady(TapeController controller) {
        controller.permitted = true;
    }

    static void setPermitted(TapeController controller, boolean permitted) {
        controller.permitted = permitted;
    }

    static void applyVisibility(TapeController controller, boolean visible) {
        if (controller.visible == visible) {
            return;
        }
        controller.visible = visible;
        dispatchEvent(controller, TapeEvent.Type.OBSERVING_STATUS);
    }

    /**
     * Runs once the contract's index capability is known; at once when it is known already or no
     * capabilities are kept.
     */
    static void runWhenReady(TapeController controller, Contract contract, Runnable run) {
        IndexCapabilityService service = controller.capabilities;
        if (service == null || Contract.isEmpty(contract) || service.getIndexCapability(contract.getId()) != null) {
            run.run();
            return;
        }
        service.addListener(new IndexCapabilityWaiter(controller, contract, service, run));
    }
}
