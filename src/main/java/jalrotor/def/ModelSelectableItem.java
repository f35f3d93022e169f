package jalrotor.def;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JLabel;

import jfa.allocations.AllocationParams;

import trader.common.PriceException;
import trader.order.entry.OrderPanelBase;

/**
 * The model choice of an allocation chooser: one combo of model names, which the subclass fills
 * (fillModels). A chosen model is stored as the allocation's account.
 */
public abstract class ModelSelectableItem extends SelectableItem {
	private final JComboBox modelCombo = new JComboBox();
	private AllocationParams params;

	protected ModelSelectableItem(ButtonGroup buttonGroup, ItemList list) {
		super("Model", buttonGroup, list);
	}

	/** Fills the model combo. */
	protected abstract void fillModels();

	public JComboBox getModelCombo() {
		return modelCombo;
	}

	public void layOut() {
		addControl(new JLabel("Model"));
		addControl(modelCombo);
		addControl(new JLabel());
	}

	public void joinListeners() {
		modelCombo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Object name = modelCombo.getSelectedItem();
				if (name != null && !OrderPanelBase.n_2.equals(name)) {
					choiceMade();
				}
			}
		});
	}

	public void reset() {
		modelCombo.setSelectedItem(OrderPanelBase.n_2);
	}

	/** Fills the combo again, keeping the chosen model. */
	public void refresh() {
		Object chosen = modelCombo.getSelectedItem();
		fillModels();
		if (chosen != null) {
			modelCombo.setSelectedItem(chosen);
		}
	}

	/** Shows the allocation's model, when it names one; read-only when the allocation is not to be saved. */
	public void bind(AllocationParams params, boolean askOnSave) {
		this.params = params;
		refresh();
		String account = params.getAccountKey();
		if (account != null && contains(account)) {
			setSelected(true);
			modelCombo.setSelectedItem(account);
		}
		modelCombo.setEnabled(askOnSave);
	}

	private boolean contains(String name) {
		for (int i = 0; i < modelCombo.getItemCount(); i++) {
			if (name.equals(modelCombo.getItemAt(i))) {
				return true;
			}
		}
		return false;
	}

	public boolean store() throws PriceException {
		String name = (String) modelCombo.getSelectedItem();
		if (isSelected() && params != null && name != null && !OrderPanelBase.n_2.equals(name)) {
			params.clear();
			params.setAccount(name);
		}
		return true;
	}
}
