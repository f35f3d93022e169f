package veldaren.wintab;

public class ResearchView {

	public TabComponent getComponent() {
		return null;
	}
}
