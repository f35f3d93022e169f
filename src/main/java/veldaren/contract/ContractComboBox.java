package veldaren.contract;

import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;

import jclient.ErrorCodes;

import trader.configuration.data.QuoteElement;

/**
 * A contract chooser: the contracts chosen so far, and a symbol typed in to look another one up.
 * Edit listeners hear the typed symbol (the event's command) when Enter is pressed; the selected
 * item is always one of the contract elements (or none).
 */
public class ContractComboBox extends JComboBox<Object> {

	private final Object owner;
	private final List<ActionListener> editListeners = new ArrayList<ActionListener>();

	public ContractComboBox(Object owner, boolean editable) {
		// a typed symbol is not a choice: only a contract element is selected
		super(new javax.swing.DefaultComboBoxModel<Object>() {
			public void setSelectedItem(Object item) {
				if (item == null || item instanceof QuoteElement) {
					super.setSelectedItem(item);
				}
			}
		});
		this.owner = owner;
		setEditable(editable);
		getEditor().addActionListener(e -> {
			Object item = getEditor().getItem();
			String text = item == null ? "" : item.toString().trim();
			if (text.length() > 0 && !(item instanceof QuoteElement)) {
				for (ActionListener l : editListeners) {
					l.actionPerformed(new java.awt.event.ActionEvent(this, java.awt.event.ActionEvent.ACTION_PERFORMED, text));
				}
			}
		});
	}

	public Object getOwner() {
		return owner;
	}

	public void addEditListener(ActionListener listener) {
		editListeners.add(listener);
	}

	/** Shows the contract, adding it to the choices when it is new. */
	public void setContract(ErrorCodes contract) {
		if (contract == null || ErrorCodes.isUndefined(contract)) {
			return;
		}
		for (int i = 0; i < getItemCount(); i++) {
			Object item = getItemAt(i);
			if (item instanceof QuoteElement && ((QuoteElement) item).getConid() == contract.getConid()) {
				setSelectedIndex(i);
				return;
			}
		}
		QuoteElement element = QuoteElement.forContract(contract);
		addItem(element);
		setSelectedItem(element);
	}

	/** The text typed in the editor. */
	public String getTypedText() {
		Object item = getEditor().getItem();
		return item == null ? "" : item.toString().trim();
	}

	public void destroy() {
		editListeners.clear();
		removeAllItems();
	}
}
