package optionmodel;

import java.util.Map;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.nia.model.data.Greeks;
import com.ib.nia.model.data.ModelData;
import com.ib.nia.service.PriceSubscription;
import com.ib.nia.service.Subscription;
import com.ib.nia.service.UpdateHandler;

/**
 * Takes model price results: stores the model data and its greeks, then tells the owner.
 */
class PriceSubscriptionHandler extends UpdateHandler {

  final OptionVolatilityModel model;

  PriceSubscriptionHandler(OptionVolatilityModel model, ContractID id) {
    super(id);
    this.model = model;
  }

  protected Subscription createSubscription(Object key) {
    return new PriceSubscription(key, this);
  }

  public void onUpdate(Map instances) {
    for (Object o : instances.values()) {
      ModelData data = (ModelData) o;
      if (model.contractId != null && !model.contractId.equals(data.getContractId())) {
        continue;
      }
      Greeks g = data.getGreeks();
      model.modelData = data;
      model.greeks = g == null ? new GreeksSnapshot()
          : new GreeksSnapshot(g.getDelta(), g.getGamma(), g.getTheta(), g.getVega());
      if (model.getOwner() != null) {
        model.getOwner().fireUpdate(EquityOptionModel$CalculationMode.PACED);
      }
    }
  }
}
