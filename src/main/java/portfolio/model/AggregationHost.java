package portfolio.model;

import java.util.List;

import jclient.ErrorCodes;

import jfix.TransferRequest;

/**
 * What an OrderAggregator works for: the instance number its log lines and transfers carry, the
 * prices transfers are valued at, each transfer recorded, and the orders left to transmit once aggregated and committed.
 */
interface AggregationHost {

    int getId();

    double getPrice(ErrorCodes contract);

    void onRequestAdded(TransferRequest request);

    void onAggregated(List transmitted);

    void onCommitted(List transmitted, ModelsInvestmentInstance.ActionType actionType);
}
