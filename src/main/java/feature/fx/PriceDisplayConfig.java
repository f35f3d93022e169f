package feature.fx;

public class PriceDisplayConfig {
	public <R> R getSection() {
		return null;
	}
}
