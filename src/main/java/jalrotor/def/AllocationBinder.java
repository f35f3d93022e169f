package jalrotor.def;

import java.awt.Component;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import jfa.allocations.AllocationParams;
import jfa.ui.AdvisorMarginPanel;
import jfa.ui.AllocationOptionsPanel;

/**
 * The allocation's options under a chooser: the allocation option and the advisor margin, loaded
 * from and stored into the chosen allocation.
 */
public class AllocationBinder {
	private final AllocationOptionsPanel options = new AllocationOptionsPanel();
	private final AdvisorMarginPanel margin = new AdvisorMarginPanel(null);
	private final JPanel panel = new JPanel();

	public AllocationBinder() {
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
		panel.add(options);
		panel.add(margin);
	}

	public JPanel getPanel() {
		return panel;
	}

	public void load(AllocationParams params) {
		options.load(params);
		margin.loadParams(params, true);
	}

	/** Stores the options into the params last loaded. */
	public void store(AllocationParams params) {
		options.store(params);
		margin.apply();
	}

	public void setEnabled(boolean enabled) {
		setEnabled(panel, enabled);
	}

	private static void setEnabled(Component component, boolean enabled) {
		component.setEnabled(enabled);
		if (component instanceof java.awt.Container) {
			Component[] children = ((java.awt.Container) component).getComponents();
			for (int i = 0; i < children.length; i++) {
				setEnabled(children[i], enabled);
			}
		}
	}
}
