package trading.riskfeed;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.price.MarkPriceType;
import com.ib.nia.model.data.MarketData;
import com.ib.nia.service.ServiceCallback;

import ia.dependency.Dependency;

import investment.analysis.AppContext;

import riskfeed.api.RiskMeasureDescriptors;
import riskfeed.api.RiskMeasureValue;

/**
 * Takes the model service's market data for a feed: stores it, sets the contract's mark, greeks
 * and volatility, keeps the volatility as the contract's confidence data, and resolves again
 * the positions that waited for it.
 */
public class ServiceListener implements ServiceCallback {

    private final RiskFeedManager owner;

    public ServiceListener(RiskFeedManager owner) {
        this.owner = owner;
    }

    public void onMarketData(final ContractID contract, final MarketData data) {
        TaskExecutor.getInstance().submit(() -> {
            AppContext.getInstance().getMarketData().put(contract, data);
            TaskExecutor.getInstance().getMarketDataCache().put(contract, data);
            AppContext.getInstance().getConfidenceData().put(Integer.valueOf(contract.getConid()), Double.valueOf(data.getVolatility().getValue()));
            ContractRisk risk = TaskExecutor.getInstance().getContractRisk(contract);
            if (risk != null) {
                RiskMeasure m = risk.getRiskMeasure();
                RiskMeasureValue mark = m.getMarkValue();
                if (data.getMarkPriceType() == MarkPriceType.REAL || mark == null || mark.getMarkPriceType() != MarkPriceType.REAL) {
                    m.setMarkValue(new RiskMeasureValue(data.getMarkPrice(), data.getMarkPriceType()));
                }
                m.setExtAttrByEAD(RiskMeasureDescriptors.DELTA, Double.valueOf(data.getGreeks().getDelta()));
                m.setExtAttrByEAD(RiskMeasureDescriptors.GAMMA, Double.valueOf(data.getGreeks().getGamma()));
                m.setExtAttrByEAD(RiskMeasureDescriptors.VEGA, Double.valueOf(data.getGreeks().getVega()));
                m.setExtAttrByEAD(RiskMeasureDescriptors.THETA, Double.valueOf(data.getGreeks().getTheta()));
                m.setExtAttrByEAD(RiskMeasureDescriptors.IMPLIED_VOLATILITY, Double.valueOf(data.getVolatility().getValue()));
            }
            Dependency.checkAll();
            if (!owner.isClosed()) {
                RiskFeedManager.refreshContract(owner, contract);
                RiskFeedManager.retryUnresolved(owner, null);
            }
        });
    }
}
