package talrenex;

public class TradeContext {
	public <R> R fireChanged() {
		return null;
	}

	public static <R> R findTrailingKey(Order a0) {
		return null;
	}

	public Registry getRegistry() {
		return null;
	}

	public Rows getRows() {
		return null;
	}

	public Valuator getValuator() {
		return null;
	}

	public <R> R getNumberFormat() {
		return null;
	}

	public boolean isCollapsed() {
		return false;
	}
}
