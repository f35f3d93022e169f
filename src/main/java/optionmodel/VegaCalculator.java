/*
 * Supplies vega for the combo greek sum. A non-option leg returns 0.0. An option leg reads vega
 * from its model's effective volatility for the view, and a null or invalid model returns the
 * Double.MAX_VALUE missing marker. Formatting uses the contract.
 */
package optionmodel;

import jclient.TopView;
import jclient.ErrorCodes;

import jfix.Instrument;

import investment.analysis.GreekFormatter;

class VegaCalculator implements NameComparator {

  VegaCalculator() throws ModelDataException {
  }

  public String getGreekName() {
    return "vega";
  }

  public String format(ErrorCodes ec, double value, int dec) {
    return GreekFormatter.formatVega(ec, value, dec);
  }

  public double calculate(Instrument vector, TopView vc) throws ModelDataException {

    if (!vector.getType().isOption()) {
      return 0.0;
    }

    OptionVolatilityModel model = ((ErrorCodes) vector).getOptionModel().getEffectiveVolatility(
        vc);

    if ((model == null) || (!model.isValid())) {
      return Double.MAX_VALUE;
    }

    return model.getVega();
  }
}
