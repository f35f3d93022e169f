package trading.riskfeed;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import com.ib.jolt.ref.contract.ContractID;

import riskfeed.api.ContractParameterDescriptors;
import riskfeed.api.ProductPortfolioITF;

/**
 * The fixed parameters of a contract for the risk feed: id, asset type, category, description,
 * currency and multiplier, and the price rule that converts its prices when it has one.
 */
public class RiskContractParameter {

    private final ContractID conid;
    private final String assetType;
    private final ProductPortfolioITF.ProductCategory category;
    private final String description;
    private final String currency;
    private final Map attributes = new HashMap();
    private String ruleKey;

    public RiskContractParameter(ContractID conid, String assetType, ProductPortfolioITF.ProductCategory category,
            String description, String currency, double multiplier) {
        this.conid = conid;
        this.assetType = assetType;
        this.category = category;
        this.description = description;
        this.currency = currency;
        attributes.put(ContractParameterDescriptors.MULTIPLIER, BigDecimal.valueOf(multiplier));
    }

    public ContractID getConid() {
        return conid;
    }

    public String getAssetType() {
        return assetType;
    }

    public ProductPortfolioITF.ProductCategory getProductCategory() {
        return category;
    }

    public String getDescription() {
        return description;
    }

    public String getCurrency() {
        return currency;
    }

    public Object getExtendedAttribute(String descriptor) {
        return attributes.get(descriptor);
    }

    /** The multiplier, 1 when missing or zero. */
    public double getMultiplier() {
        BigDecimal m = (BigDecimal) attributes.get(ContractParameterDescriptors.MULTIPLIER);
        return m == null || m.signum() == 0 ? 1.0 : m.doubleValue();
    }

    public boolean hasPriceRule() {
        return ruleKey != null;
    }

    public void setRuleKey(String key) {
        ruleKey = key;
    }

    public String getRuleKey() {
        return ruleKey;
    }

    public String getRuleSymbol() {
        return description;
    }

    public String getRuleContext() {
        return assetType;
    }
}
