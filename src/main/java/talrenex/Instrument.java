package talrenex;

public class Instrument {
	public <R> R getMarketRules() {
		return null;
	}
}
