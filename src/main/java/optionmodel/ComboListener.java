package optionmodel;

import jalrorio.ContractRecord;
import jalrorio.LegBag;

import jclient.ErrorCodes;
import jclient.OrderRow;

import jfix.Instrument;

/**
 * Runs on market data of a combo leg: once every leg has its contract, stores the legs' contracts
 * for the row, listens to the option legs' models and refreshes the row.
 */
class ComboListener implements Runnable {

  final GreeksModel model;
  final OrderRow contract;
  final ComboHolder combo;
  final PacedCalcListener paced = new PacedCalcListener(this);

  ComboListener(GreeksModel model, OrderRow contract, ComboHolder combo) {
    this.model = model;
    this.contract = contract;
    this.combo = combo;
  }

  public void run() {
    ErrorCodes ec = contract.getContract();
    LegBag legs = ec == null ? null : ec.getLegs();
    if (legs == null) {
      return;
    }
    Instrument[] vectors = new Instrument[legs.size()];
    for (int i = 0; i < vectors.length; i++) {
      ContractRecord leg = legs.get(i);
      if (leg == null || leg.getContract() == null) {
        return;
      }
      vectors[i] = leg.getContract();
    }
    for (int i = 0; i < vectors.length; i++) {
      ErrorCodes vector = (ErrorCodes) vectors[i];
      if (vector.getType() != null && vector.getType().isOption()) {
        vector.addListener(combo);
        if (vector.getOptionModel() != null) {
          vector.getOptionModel().addListener(combo);
          vector.getOptionModel().addListener(paced, EquityOptionModel$CalculationMode.PACED);
        }
      }
    }
    GreeksModel.getContractVectors(model).put(contract.getKey(), vectors);
    contract.refresh();
  }
}
