package optionmodel;

import jclient.TopView;

/**
 * What gives option model results: the volatility model of a view.
 */
public interface OptionModelSource {
	OptionVolatilityModel getModel(TopView view);
}
