package jalrotor.def;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import jfa.allocations.AllocationParams;

/**
 * The panel of an order's allocation settings: subclasses add their choices in initComponents,
 * load them from the allocation params and store them back in apply, which tells the listener.
 */
public class AllocationMethodPanel extends JPanel {
	private final ActionListener listener;
	private AllocationParams params;

	public AllocationMethodPanel(ActionListener listener) {
		this.listener = listener;
		initComponents();
	}

	protected void initComponents() {
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
	}

	public void setParams(AllocationParams params) {
		this.params = params;
	}

	public AllocationParams getParams() {
		return params;
	}

	/** Tells the listener that the params were stored; false when there are none to store into. */
	public boolean apply() {
		if (params == null)
			return false;
		if (listener != null)
			listener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "apply"));
		return true;
	}
}
