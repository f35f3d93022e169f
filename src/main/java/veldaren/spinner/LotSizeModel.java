package veldaren.spinner;

import javax.swing.SpinnerNumberModel;

import jclient.ErrorCodes;

/**
 * Spinner steps of one lot of the contract, from one lot up.
 */
public class LotSizeModel extends SpinnerNumberModel {
    public LotSizeModel(ErrorCodes contract) {
        super(Integer.valueOf(lot(contract)), Integer.valueOf(lot(contract)), Integer.valueOf(Integer.MAX_VALUE - 1), Integer.valueOf(lot(contract)));
    }

    private static int lot(ErrorCodes contract) {
        return contract == null ? 1 : Math.max(1, contract.getLotSize());
    }
}
