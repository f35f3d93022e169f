package feature.configure;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

import jcolumn.Columns;
import jutils.Logger;
import pelbetec.CreateOrderAction;
import pelbetec.Hotkey;
import pelbetec.HotkeyAction;
import pelbetec.HotkeyEntry;
import pelbetec.HotkeyMgr;
import pelbetec.HotkeyRegistry;
import pelbetec.OrderPrice;
import pelbetec.ReversePositionAction;
import pelbetec.order.PositionType;

/**
 * The hotkey catalogue of a window: the hotkeys the window offers (its context bits, the user's
 * permissions and the application mode decide, see HotkeyRegistry), with the key each is bound
 * to. A key pressed in the Key field and Assign bind it to the selected hotkey; an order hotkey
 * takes its size and price from the fields beside it. Remove unbinds the selected hotkey.
 */
public class HotkeyConfigurator {
	private JDialog dialog;
	private HotkeyMgr mgr;
	private HotkeyRegistry registry;
	private final CatalogueModel model = new CatalogueModel();
	private final JTable table = new JTable(model);
	private final JTextField keyField = new JTextField(12);
	private final JTextField sizeField = new JTextField("100", 5);
	private final JComboBox<OrderPrice> priceBox = new JComboBox<OrderPrice>(OrderPrice.values());
	private final JComboBox<PositionType> positionBox = new JComboBox<PositionType>(PositionType.values());
	private KeyStroke key;

	public <R> R open(Component parent, HotkeyMgr hotkeyMgr, Columns columns) {
		if (dialog != null && dialog.isDisplayable() && mgr == hotkeyMgr) {
			dialog.toFront();
			return (R) dialog;
		}
		mgr = hotkeyMgr;
		registry = new HotkeyRegistry(hotkeyMgr.getContextMask(), false);
		registry.refresh();
		model.fireTableDataChanged();
		Window owner = parent == null ? null : SwingUtilities.getWindowAncestor(parent);
		dialog = new JDialog(owner, "Hotkeys");
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.getSelectionModel().addListSelectionListener(e -> selected());
		keyField.setEditable(false);
		keyField.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				int code = e.getKeyCode();
				if (code != KeyEvent.VK_SHIFT && code != KeyEvent.VK_CONTROL && code != KeyEvent.VK_ALT && code != KeyEvent.VK_META) {
					setKey(KeyStroke.getKeyStroke(code, e.getModifiersEx()));
				}
				e.consume();
			}
		});
		JPanel fields = new JPanel();
		fields.add(new JLabel("Key:"));
		fields.add(keyField);
		fields.add(new JLabel("Size:"));
		fields.add(sizeField);
		fields.add(new JLabel("Price:"));
		fields.add(priceBox);
		fields.add(new JLabel("Position:"));
		fields.add(positionBox);
		JButton assign = new JButton("Assign");
		assign.addActionListener(e -> assignSelected());
		JButton remove = new JButton("Remove");
		remove.addActionListener(e -> removeSelected());
		JButton close = new JButton("Close");
		close.addActionListener(e -> dispose());
		JPanel buttons = new JPanel();
		buttons.add(assign);
		buttons.add(remove);
		buttons.add(close);
		JPanel south = new JPanel(new BorderLayout());
		south.add(fields, BorderLayout.NORTH);
		south.add(buttons, BorderLayout.SOUTH);
		dialog.getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
		dialog.getContentPane().add(south, BorderLayout.SOUTH);
		dialog.setSize(760, 480);
		dialog.setLocationRelativeTo(owner);
		selected();
		dialog.setVisible(true);
		return (R) dialog;
	}

	public <R> R dispose() {
		if (dialog != null) {
			dialog.dispose();
		}
		return null;
	}

	public HotkeyRegistry getRegistry() {
		return registry;
	}

	/** Shows the selected hotkey's key and, for an order hotkey, its size and price, for a reverse position hotkey its position type. */
	private void selected() {
		HotkeyEntry entry = selectedEntry();
		Hotkey bound = entry == null ? null : boundTo(entry);
		setKey(bound == null ? null : bound.getKeyStroke());
		boolean order = entry != null && CreateOrderAction.class.isAssignableFrom(entry.getActionClass());
		sizeField.setEnabled(order);
		priceBox.setEnabled(order);
		if (bound != null && bound.getAction() instanceof CreateOrderAction) {
			sizeField.setText(String.valueOf(((CreateOrderAction) bound.getAction()).getQuantity()));
			priceBox.setSelectedItem(((CreateOrderAction) bound.getAction()).getPrice());
		}
		positionBox.setEnabled(entry != null && ReversePositionAction.class.isAssignableFrom(entry.getActionClass()));
		if (bound != null && bound.getAction() instanceof ReversePositionAction && ((ReversePositionAction) bound.getAction()).getPositionType() != null) {
			positionBox.setSelectedItem(((ReversePositionAction) bound.getAction()).getPositionType());
		}
	}

	public void setKey(KeyStroke key) {
		this.key = key;
		keyField.setText(key == null ? "" : keyText(key));
	}

	public void select(HotkeyEntry entry) {
		int row = registry.indexOf(entry);
		table.getSelectionModel().setSelectionInterval(row, row);
	}

	public void setOrderSettings(int size, OrderPrice price) {
		sizeField.setText(String.valueOf(size));
		priceBox.setSelectedItem(price);
	}

	public void setPositionType(PositionType type) {
		positionBox.setSelectedItem(type);
	}

	private HotkeyEntry selectedEntry() {
		int row = table.getSelectedRow();
		return row < 0 || registry == null ? null : registry.getHotkey(table.convertRowIndexToModel(row));
	}

	/** Binds the key in the Key field to a new action of the selected hotkey. */
	public void assignSelected() {
		HotkeyEntry entry = selectedEntry();
		if (entry == null || key == null) {
			JOptionPane.showMessageDialog(dialog, entry == null ? "Select a hotkey" : "Press the key to assign in the Key field");
			return;
		}
		HotkeyAction action;
		try {
			action = entry.createAction();
		} catch (ReflectiveOperationException | ClassCastException e) {
			// an entry whose action is not a hotkey action of this program (the advisor's default allocation)
			Logger.error(e);
			JOptionPane.showMessageDialog(dialog, entry.getDisplayName() + " cannot be assigned to a key here");
			return;
		}
		if (action instanceof CreateOrderAction) {
			int size;
			try {
				size = Integer.parseInt(sizeField.getText().trim());
			} catch (NumberFormatException e) {
				size = 0;
			}
			if (size <= 0) {
				JOptionPane.showMessageDialog(dialog, "The size must be a whole number above zero");
				return;
			}
			((CreateOrderAction) action).setQuantity(size);
			((CreateOrderAction) action).setPrice((OrderPrice) priceBox.getSelectedItem());
		}
		if (action instanceof ReversePositionAction) {
			((ReversePositionAction) action).setPositionType((PositionType) positionBox.getSelectedItem());
		}
		mgr.assign(key.getKeyCode(), key.getModifiers(), action);
		model.fireTableRowsUpdated(0, model.getRowCount() - 1);
	}

	public void removeSelected() {
		HotkeyEntry entry = selectedEntry();
		if (entry != null) {
			mgr.unassign(entry.getActionClass());
			model.fireTableRowsUpdated(0, model.getRowCount() - 1);
		}
	}

	private Hotkey boundTo(HotkeyEntry entry) {
		for (Hotkey h : mgr.getHotkeys()) {
			if (h.getAction() != null && h.getAction().getClass() == entry.getActionClass()) {
				return h;
			}
		}
		return null;
	}

	private static String keyText(KeyStroke key) {
		String mods = KeyEvent.getModifiersExText(key.getModifiers());
		return (mods.isEmpty() ? "" : mods + "+") + KeyEvent.getKeyText(key.getKeyCode());
	}

	/** Category, hotkey and its key, one row per entry of the catalogue. */
	private class CatalogueModel extends AbstractTableModel {
		public int getRowCount() {
			return registry == null ? 0 : registry.size();
		}

		public int getColumnCount() {
			return 3;
		}

		public String getColumnName(int column) {
			return column == 0 ? "Category" : column == 1 ? "Hotkey" : "Key";
		}

		public Object getValueAt(int row, int column) {
			HotkeyEntry entry = registry.getHotkey(row);
			if (column == 0) {
				return entry.getCategory();
			}
			if (column == 1) {
				return entry.getDisplayName();
			}
			StringBuilder keys = new StringBuilder();
			for (Hotkey h : mgr.getHotkeys()) {
				if (h.getAction() != null && h.getAction().getClass() == entry.getActionClass()) {
					keys.append(keys.length() > 0 ? ", " : "").append(keyText(h.getKeyStroke()));
				}
			}
			return keys.toString();
		}
	}
}
