package trader.tab;

public enum CustomRootPaneUI {
	FLAVOR;

	public <R> R getHumanPresentableName() {
		return null;
	}
}
