package trader.common.quote;

import jalrorio.LegBag;
import jalrorio.LegEditor;

public class Legs extends LegEditor {
	public <R> R setLegs(LegBag a0) {
		return null;
	}
}
