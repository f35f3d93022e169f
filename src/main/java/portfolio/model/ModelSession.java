package portfolio.model;

import jalrotor.def.AccountSpec;
import jalrotor.models.ModelCallback;

import jclient.ErrorCodes;

import trader.order.OrderSource;

/**
 * What a ModelRebalancer plans in: the investment it belongs to, the portfolios and cash of the
 * accounts it reads, the prices of the contracts and the owner told when a plan is ready.
 */
interface ModelSession {

    int getClientId();

    String getDescription();

    OrderSource source();

    /** The account's cash per currency, as an AccountGroup of CashBalance. */
    void subscribeCashLedger(AccountSpec account, ModelCallback callback);

    /** The account's (or model's) positions and values, as a ResearchView. */
    void subscribePortfolio(AccountSpec account, ModelCallback callback);

    void subscribeMarketData(ErrorCodes contract);

    /** The price of one unit of the contract; Double.MAX_VALUE while none is known. */
    double getPrice(ErrorCodes contract);

    void add(ErrorCodes contract);

    void onPlanReady(ModelRebalancer rebalancer, OrderPlacer placer);
}
