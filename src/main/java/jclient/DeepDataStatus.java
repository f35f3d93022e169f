package jclient;

import jfix.DepthRequest;

/**
 * The state of a contract's market depth request: requested (open) and confirmed (answered).
 */
public class DeepDataStatus {
    private final ErrorCodes contract;

    DeepDataStatus(ErrorCodes contract) {
        this.contract = contract;
    }

    public boolean isRequested() {
        return ClientApplication.getInstance().depthRequests().requestOf(contract) != null;
    }

    public boolean isConfirmed() {
        DepthRequest request = ClientApplication.getInstance().depthRequests().requestOf(contract);
        return request != null && !ClientApplication.getInstance().depthRequests().isPending(request);
    }
}
