package trader.workspace.predefined;

public class Screen {
	public <R> R getBounds() {
		return null;
	}

	public <R> R getInsets() {
		return null;
	}
}
