package trading.riskfeed;

import riskfeed.api.ProductPortfolioITF;

/**
 * A contract's risk: its parameters, its risk values, the rate code (currency) it is valued in
 * and the risk of its underlying (null for none). A synthetic risk stands for a contract that
 * has no market data of its own.
 */
public class ContractRisk {

    private final RiskContractParameter parameter;
    private final RiskMeasure measure;
    private final ContractRisk underlying;
    private final boolean synthetic;
    private volatile String rateCode;

    public ContractRisk(RiskContractParameter parameter, RiskMeasure measure, ContractRisk underlying, boolean synthetic) {
        this.parameter = parameter;
        this.measure = measure;
        this.underlying = underlying;
        this.synthetic = synthetic;
        rateCode = parameter.getCurrency();
    }

    public RiskContractParameter getContractParameter() {
        return parameter;
    }

    public RiskMeasure getMeasure() {
        return measure;
    }

    public RiskMeasure getRiskMeasure() {
        return measure;
    }

    public ContractRisk getUnderlyingRisk() {
        return underlying;
    }

    /** The end of the underlying chain: this risk when it has no underlying. */
    public ContractRisk getGenericUltimateUnderlyingRisk() {
        ContractRisk r = this;
        while (r.underlying != null) {
            r = r.underlying;
        }
        return r;
    }

    public boolean isSynthetic() {
        return synthetic;
    }

    public ProductPortfolioITF.ProductCategory getCategory() {
        return parameter.getProductCategory();
    }

    public String getRateCode() {
        return rateCode;
    }

    public void setRateCode(String code) {
        rateCode = code;
    }
}
