package optionmodel;

import jclient.ErrorCodes;
import jclient.TopView;

import jfix.Instrument;

/**
 * One greek: its name, its value for a leg contract, and its text.
 */
interface NameComparator {

  String getGreekName();

  String format(ErrorCodes ec, double value, int dec);

  double calculate(Instrument vector, TopView vc) throws ModelDataException;
}
