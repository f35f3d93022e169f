package trader.common.data;

public class HealthReport {
	public <R> R accept(ExchangeEntry a0) {
		return null;
	}
}
