package portfolio.model;

import feature.wizard.WizardPage;
import feature.wizard.WizardStep;
import feature.wizard.WizardSwitch;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import ji18n.Language;

/**
 * Second page of the positions transfer: the contracts the chosen accounts hold, each ticked to go.
 */
class SelectContractsPage extends WizardPage {

	private final PositionsTransferWizard wizard;
	private final List groups = new ArrayList();
	private final AbstractTableModel model = new AbstractTableModel() {
		public int getRowCount() {
			return groups.size();
		}

		public int getColumnCount() {
			return 3;
		}

		public String getColumnName(int column) {
			return Language.get(column == 0 ? "Transfer" : column == 1 ? "Contract" : "Position");
		}

		public Class getColumnClass(int column) {
			return column == 0 ? Boolean.class : column == 1 ? String.class : Double.class;
		}

		public boolean isCellEditable(int row, int column) {
			return column == 0;
		}

		public Object getValueAt(int row, int column) {
			PositionGroup group = (PositionGroup) groups.get(row);
			return column == 0 ? Boolean.valueOf(group.isSelected()) : column == 1 ? group.toString() : Double.valueOf(group.getTotal());
		}

		public void setValueAt(Object value, int row, int column) {
			((PositionGroup) groups.get(row)).setSelected(Boolean.TRUE.equals(value));
		}
	};

	SelectContractsPage(PositionsTransferWizard wizard) {
		super(Language.get("Contracts"));
		this.wizard = wizard;
		JTable table = new JTable(model);
		table.setName("contracts");
		getContentPanel().setLayout(new BorderLayout());
		getContentPanel().add(new JScrollPane(table), BorderLayout.CENTER);
	}

	void load(Collection positionGroups) {
		groups.clear();
		groups.addAll(positionGroups);
		model.fireTableDataChanged();
	}

	/** The contracts ticked to go. */
	List getSelectedGroups() {
		List selected = new ArrayList();
		for (Iterator i = groups.iterator(); i.hasNext();) {
			PositionGroup group = (PositionGroup) i.next();
			if (group.isSelected()) {
				selected.add(group);
			}
		}
		return selected;
	}

	AbstractTableModel getModel() {
		return model;
	}

	@Override
	public void proceed(WizardSwitch wizardSwitch) {
		CurrencyTransferPage currencies = PositionsTransferWizard.getAccountsPage(wizard);
		currencies.load(PositionsTransferWizard.getGroupsByName(wizard).values());
		((WizardStep) wizardSwitch).show(currencies);
	}
}
