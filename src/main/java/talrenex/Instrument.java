package talrenex;

import jfix.Instrument;

public class Instrument extends Instrument {
	public <R> R getMarketRules() {
		return null;
	}
}
