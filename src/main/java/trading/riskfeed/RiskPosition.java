package trading.riskfeed;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import com.ib.jolt.ref.contract.ContractID;

/**
 * A portfolio's position in a contract as the risk feed values it: the quantity, the contract's
 * risk, the category it is listed under and its extended attributes (status, P&L, average cost).
 */
public class RiskPosition {

    public static final String INITIAL_STATE = "INITIAL";

    private final ContractRisk contractRisk;
    private final Object categoryNode;
    private final boolean refresh;
    private final boolean simulated;
    private final String model;
    private final Map attributes = new HashMap();
    private volatile BigDecimal quantity;
    private volatile String state;
    private volatile boolean active = true;

    public RiskPosition(ContractRisk contractRisk, BigDecimal quantity, String state, Object categoryNode,
            boolean refresh, boolean simulated, String model) {
        this.contractRisk = contractRisk;
        this.quantity = quantity;
        this.state = state;
        this.categoryNode = categoryNode;
        this.refresh = refresh;
        this.simulated = simulated;
        this.model = model;
    }

    public ContractRisk getContractRisk() {
        return contractRisk;
    }

    public ContractID getContractId() {
        return contractRisk.getContractParameter().getConid();
    }

    public PositionKey getKey() {
        return new PositionKey(getContractId().getConid(), model);
    }

    public String getSymbol() {
        return contractRisk.getContractParameter().getDescription();
    }

    /** A position of a synthetic contract has no market data of its own and is never resolved. */
    public boolean isVirtual() {
        return contractRisk.isSynthetic();
    }

    public boolean isRefreshed() {
        return refresh;
    }

    public boolean isSimulated() {
        return simulated;
    }

    public Object getCategoryNode() {
        return categoryNode;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public String getRateCode() {
        return contractRisk.getContractParameter().getCurrency();
    }

    public synchronized void setExtAttrByEAD(String descriptor, Object value) {
        attributes.put(descriptor, value);
    }

    public synchronized Object getExtendedAttribute(String descriptor) {
        return attributes.get(descriptor);
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean value) {
        active = value;
    }

    public String toString() {
        return getSymbol() + " " + quantity;
    }
}
