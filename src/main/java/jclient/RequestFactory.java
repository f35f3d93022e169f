package jclient;

import jfix.SecurityType;

/**
 * Makes the requests that are known by a destination's id alone: the EFP contracts the destination
 * lists.
 */
public class RequestFactory {

    public ContractRequest createRequest(int destinationId) {
        ContractRequest request = new ContractRequest(null, trader.common.data.ExchangeEntry.nameOf(destinationId), SecurityType.EFP, 0);
        request.setId(destinationId);
        return request;
    }
}
