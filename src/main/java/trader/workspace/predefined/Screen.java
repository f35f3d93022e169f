package trader.workspace.predefined;

import java.awt.Insets;

public class Screen {
	public <R> R getBounds() {
		return null;
	}

	public Insets getInsets() {
		return null;
	}
}
