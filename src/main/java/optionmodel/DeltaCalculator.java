/*
 * Supplies delta for the combo greek sum in GreeksModel. A non-option leg moves one-for-one with
 * itself, so it returns 1.0. An option leg reads delta from its model's effective volatility for
 * the given view, and a null or invalid model returns the Double.MAX_VALUE missing marker.
 */
package optionmodel;

import jclient.TopView;
import jclient.ErrorCodes;

import jfix.Instrument;

import investment.analysis.GreekFormatter;

class DeltaCalculator implements NameComparator {

  DeltaCalculator() throws ModelDataException {
  }

  public String getGreekName() {
    return "delta";
  }

  public String format(ErrorCodes ec, double value, int dec) {
    return GreekFormatter.formatDelta(value, dec);
  }

  public double calculate(Instrument vector, TopView vc) throws ModelDataException {

    if (!vector.getType().isOption()) {
      return 1.0;
    }

    OptionVolatilityModel model = ((ErrorCodes) vector).getOptionModel().getEffectiveVolatility(
        vc);

    if ((model == null) || (!model.isValid())) {
      return Double.MAX_VALUE;
    }
    return model.getDelta();
  }
}
