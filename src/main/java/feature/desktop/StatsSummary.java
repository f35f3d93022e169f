package feature.desktop;

public class StatsSummary {

	public Object refresher;
}
