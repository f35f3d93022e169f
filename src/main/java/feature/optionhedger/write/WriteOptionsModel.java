package feature.optionhedger.write;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.table.AbstractTableModel;

import feature.selector.TristateCheckBox;

import jclient.ErrorCodes;

/**
 * The rows of the write options window: an option each, with its write choice, quantity and the
 * position it covers.
 */
class WriteOptionsModel extends AbstractTableModel {

	static final String[] COLUMNS = { "Option", "Expiry", "Strike", "Right", "Call", "Put", "Quantity", "Position" };

	private final WriteOptions owner;
	private List rows = new ArrayList();

	WriteOptionsModel(WriteOptions owner) {
		this.owner = owner;
	}

	public synchronized List getRows() {
		return new ArrayList(rows);
	}

	public synchronized void setRows(List rows) {
		this.rows = new ArrayList(rows);
		fireTableDataChanged();
	}

	public synchronized OptionRow findRow(int conid) {
		for (Iterator i = rows.iterator(); i.hasNext();) {
			OptionRow row = (OptionRow) i.next();
			if (row.getContract().getConid() == conid) {
				return row;
			}
		}
		return null;
	}

	/**
	 * The refreshed rows take the place of the rows of their options; the rows of the options in
	 * missing are no longer listed: they leave the table and are kept as disconnected contracts.
	 */
	public synchronized void updateRows(List refreshed, Set missing) {
		for (Iterator i = refreshed.iterator(); i.hasNext();) {
			OptionRow row = (OptionRow) i.next();
			OptionRow old = findRow(row.getContract().getConid());
			if (old != null) {
				rows.set(rows.indexOf(old), row);
			} else {
				rows.add(row);
			}
		}
		for (Iterator i = rows.iterator(); i.hasNext();) {
			OptionRow row = (OptionRow) i.next();
			ErrorCodes contract = row.getContract();
			if (missing.contains(Integer.valueOf(contract.getConid()))) {
				i.remove();
				List disconnected = WriteOptions.getDisconnectedContractList(owner);
				if (!disconnected.contains(contract)) {
					disconnected.add(contract);
				}
			}
		}
		Collections.sort(rows);
		fireTableDataChanged();
	}

	public void onOptionsUpdated() {
		fireTableDataChanged();
	}

	public synchronized int getRowCount() {
		return rows.size();
	}

	public int getColumnCount() {
		return COLUMNS.length;
	}

	public String getColumnName(int column) {
		return COLUMNS[column];
	}

	public Class getColumnClass(int column) {
		return column == 4 || column == 5 ? Boolean.class : Object.class;
	}

	public synchronized OptionRow getRow(int index) {
		return (OptionRow) rows.get(index);
	}

	public boolean isCellEditable(int row, int column) {
		OptionRow r = getRow(row);
		return column == 6 || (column == 4 && r.isCall()) || (column == 5 && !r.isCall());
	}

	public Object getValueAt(int row, int column) {
		OptionRow r = getRow(row);
		ErrorCodes c = r.getContract();
		switch (column) {
		case 0:
			return c.getDisplaySymbol(true);
		case 1:
			return c.getExpiry();
		case 2:
			return Double.valueOf(c.getStrike());
		case 3:
			return r.isCall() ? "C" : "P";
		case 4:
			return Boolean.valueOf(r.getCallState() != TristateCheckBox.State.NOT_SELECTED);
		case 5:
			return Boolean.valueOf(r.getPutState() != TristateCheckBox.State.NOT_SELECTED);
		case 6:
			return r.getQuantity().getValue();
		default:
			return r.isPopulated() ? Long.valueOf(Math.round(r.getPosition())) : "";
		}
	}

	public void setValueAt(Object value, int row, int column) {
		OptionRow r = getRow(row);
		if (column == 4 || column == 5) {
			TristateCheckBox.State state = Boolean.TRUE.equals(value) ? TristateCheckBox.State.SELECTED : TristateCheckBox.State.NOT_SELECTED;
			if (column == 4) {
				r.setCallState(state);
			} else {
				r.setPutState(state);
			}
		} else if (column == 6) {
			try {
				r.setQuantity(Integer.valueOf(Math.max(0, Integer.parseInt(String.valueOf(value).trim()))));
			} catch (NumberFormatException e) {
				return;
			}
		}
		fireTableRowsUpdated(row, row);
	}
}
