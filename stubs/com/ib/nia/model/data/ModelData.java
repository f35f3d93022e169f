// Small stand-in for the outside library com.ib.nia (option model data).
package com.ib.nia.model.data;

import com.ib.jolt.ref.contract.ContractID;

/**
 * Model price, volatility and greeks of one option.
 */
public class ModelData extends CalcData {

    private final double optionPrice;
    private final ModelVolatility modelVolatility;
    private final Greeks greeks;

    public ModelData(ContractID contractId, CalcState state, double underlyingPrice, double optionPrice,
                     ModelVolatility modelVolatility, Greeks greeks) {
        super(contractId, state, underlyingPrice);
        this.optionPrice = optionPrice;
        this.modelVolatility = modelVolatility;
        this.greeks = greeks;
    }

    public double getOptionPrice() {
        return optionPrice;
    }

    public ModelVolatility getModelVolatility() {
        return modelVolatility;
    }

    public double getVolatility() {
        return modelVolatility == null ? Double.MAX_VALUE : modelVolatility.getValue();
    }

    public Greeks getGreeks() {
        return greeks;
    }
}
