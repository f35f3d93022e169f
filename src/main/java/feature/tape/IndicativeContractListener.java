package feature.tape;

import jclient.Contract;
import jclient.Contract2;

import veldaren.wintab.ContractModel;

/**
 * Hears how the indicative contract of a tape's contract was resolved. Made for a tab's contract
 * model, it tells the model's listeners that the contract it asked for is rendered, as
 * long as the model still shows that contract.
 */
public class IndicativeContractListener {
    private final ContractModel controller;
    private final Contract2 contract;

    protected IndicativeContractListener() {
        this(null, null);
    }

    public IndicativeContractListener(ContractModel controller, Contract2 contract) {
        this.controller = controller;
        this.contract = contract;
    }

    public void onContractResolved(Contract newContract) {
        onIndicativeContractNotRequired();
    }

    public void onIndicativeContractNotRequired() {
        if (controller != null && controller.isCurrentContract(contract))
            controller.dispatchEvent(TapeEvent.Type.RENDERED_CONTRACT);
    }

    public void onResolveFailed(String reason) {
        jutils.CommonUtils.warning("Cannot resolve indicative contract, reason:" + reason);
        onIndicativeContractNotRequired();
    }
}
