package trader.common.quote;

import jalrorio.LegBag;

public class Legs {
	public <R> R setLegs(LegBag a0) {
		return null;
	}
}
