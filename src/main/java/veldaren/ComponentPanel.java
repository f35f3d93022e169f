package veldaren;

import java.awt.Component;

import javax.swing.JPanel;

/** A panel of the components it is given, in their order. */
public class ComponentPanel extends JPanel {

	public ComponentPanel() {
	}

	public ComponentPanel(Object[] p0) {
		for (int i = 0; p0 != null && i < p0.length; i++)
			if (p0[i] instanceof Component)
				add((Component) p0[i]);
	}

	public Component add(Component p0) {
		return super.add(p0);
	}
}
