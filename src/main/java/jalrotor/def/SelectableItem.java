package jalrotor.def;

import java.awt.GridLayout;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import jclient.ClientApplication;

import trader.common.PriceException;
import trader.common.tag.ColumnTag;

/**
 * One choice of an allocation chooser: a radio button of the chooser's button group and a panel of
 * its controls, three to a row. Subclasses lay out, join their listeners, reset, store
 * the choice and let go of their data.
 */
public abstract class SelectableItem {
	private final JRadioButton button;
	private final JPanel panel = new JPanel(new GridLayout(0, 3, 5, 5));
	private final ItemList list;

	protected SelectableItem(ColumnTag tag, ButtonGroup buttonGroup, ItemList list) {
		this(tag.getText(), buttonGroup, list);
	}

	protected SelectableItem(String text, ButtonGroup buttonGroup, ItemList list) {
		button = new JRadioButton(text);
		buttonGroup.add(button);
		this.list = list;
		list.add(this);
	}

	public abstract void layOut();

	public abstract void joinListeners();

	public abstract void reset();

	public abstract boolean store() throws PriceException;

	public abstract void release();

	/** The item's radio button. */
	public JRadioButton getButton() {
		return button;
	}

	/** The panel of the item's controls. */
	public JPanel getPanel() {
		return panel;
	}

	public ItemList list() {
		return list;
	}

	public ClientApplication getClient() {
		return ClientApplication.getInstance();
	}

	/** Adds a control to the item's panel. */
	public void addControl(JComponent component) {
		panel.add(component);
	}

	/** Selects or clears the item. */
	public void setSelected(boolean selected) {
		button.setSelected(selected);
	}

	/** Whether the item is the chosen one. */
	public boolean isSelected() {
		return button.isSelected();
	}

	/** A real choice was made in the item's controls: the item becomes the chosen one. */
	public void choiceMade() {
		if (!list.isBinding())
			setSelected(true);
	}
}
