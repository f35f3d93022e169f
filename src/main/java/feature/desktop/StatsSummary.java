package feature.desktop;

public class StatsSummary {

	public StatsSummary refresher;

	public void refresh() {
	}
}
