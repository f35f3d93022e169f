package feature.fx;

public class PriceDisplayConfig {
	public Section getSection() {
		return null;
	}
}
