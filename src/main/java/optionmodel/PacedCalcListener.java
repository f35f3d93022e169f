/*
 * Model callback that asks the notifying owner to recalculate the parent listener's contract in
 * PACED mode.
 */
package optionmodel;

import jclient.ModelCallback;

class PacedCalcListener implements ModelCallback {

  final ComboListener parent;

  PacedCalcListener(ComboListener parent) {
    this.parent = parent;
  }

  public void apply(OptionModelOwner cycleCount) {
    cycleCount.calculate(parent.contract, EquityOptionModel$CalculationMode.PACED);
  }
}
