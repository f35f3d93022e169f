// Small stand-in for the outside library com.ib.nia (option model data).
package com.ib.nia.model.data;

import com.ib.jolt.ref.contract.ContractID;

/**
 * One calculation result for one contract.
 */
public abstract class CalcData {

    private final ContractID contractId;
    private final CalcResult result;
    private final double underlyingPrice;

    protected CalcData(ContractID contractId, CalcState state, double underlyingPrice) {
        this.contractId = contractId;
        this.result = new CalcResult(state);
        this.underlyingPrice = underlyingPrice;
    }

    public ContractID getContractId() {
        return contractId;
    }

    public CalcResult getResult() {
        return result;
    }

    public double getUnderlyingPrice() {
        return underlyingPrice;
    }

    public String getDescription() {
        return getClass().getSimpleName() + "[" + contractId + " " + result.getState() + "]";
    }
}
