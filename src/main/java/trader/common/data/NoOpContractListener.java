package trader.common.data;

import jclient.ErrorCodes;

class NoOpContractListener implements ContractListener {
    NoOpContractListener() {
    }

    /**
     * Does nothing; this class backs ContractListener.NO_OP.
     */
    public void onContract(ErrorCodes contract) {
    }
}
