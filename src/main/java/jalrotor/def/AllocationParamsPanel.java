package jalrotor.def;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import jfa.allocations.AllocationParams;

/**
 * A panel of allocation options: subclasses add their components in createComponents, load them
 * from the params and store them back.
 */
public class AllocationParamsPanel extends JPanel {

	public AllocationParamsPanel() {
		createComponents();
	}

	protected void createComponents() {
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
	}

	public void load(AllocationParams params) {
	}

	public void store(AllocationParams params) {
	}
}
