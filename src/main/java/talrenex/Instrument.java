package talrenex;

public class Instrument extends jfix.Instrument {
	public <R> R getMarketRules() {
		return null;
	}
}
