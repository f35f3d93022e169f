package veldaren;

import java.awt.Component;

public class ComponentPanel {

	public ComponentPanel() {
	}

	public ComponentPanel(Object[] p0) {
	}

	public Component add(Component p0) {
		return null;
	}
}
