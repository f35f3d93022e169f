// Small stand-in for the outside library com.ib.nia (a receiver of the model service's market data).
package com.ib.nia.service;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.nia.model.data.MarketData;

/**
 * Hears the market data the model service answers for a contract.
 */
public interface ServiceCallback {

    void onMarketData(ContractID contract, MarketData data);
}
