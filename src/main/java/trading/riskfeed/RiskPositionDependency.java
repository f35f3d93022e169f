package trading.riskfeed;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.nia.service.ServiceRegistry;

import ia.dependency.Dependency;

import investment.analysis.AppContext;

/**
 * A position waits for the market data of its contract and of each contract under it.
 */
public class RiskPositionDependency extends Dependency {

    private final RiskPosition position;

    public RiskPositionDependency(RiskPosition position) {
        this.position = position;
    }

    public RiskPosition getPosition() {
        return position;
    }

    public String getName() {
        return "position " + position.getSymbol();
    }

    protected boolean isMet() {
        for (ContractRisk r = position.getContractRisk(); r != null; r = r.getUnderlyingRisk()) {
            if (!r.isSynthetic() && AppContext.getInstance().getMarketData().get(r.getContractParameter().getConid()) == null) {
                return false;
            }
        }
        return true;
    }

    protected void request() {
        for (ContractRisk r = position.getContractRisk(); r != null; r = r.getUnderlyingRisk()) {
            ContractID cid = r.getContractParameter().getConid();
            if (!r.isSynthetic() && AppContext.getInstance().getMarketData().get(cid) == null) {
                ServiceRegistry.getInstance().request(cid);
            }
        }
    }
}
