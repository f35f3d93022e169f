package portfolio.model;

import feature.wizard.WizardPage;
import feature.wizard.WizardSwitch;
import feature.wizard.WizardStep;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import ji18n.Language;

import trader.common.PriceException;

/**
 * Last page of the positions transfer: the currencies whose cash goes along, valued at their
 * nominal amounts or by the accounts' shares; Finish sends the transfers.
 */
class CurrencyTransferPage extends WizardPage {

	private final PositionsTransferWizard wizard;
	private final List groups = new ArrayList();
	private final JCheckBox nominal = new JCheckBox(Language.get("Nominal_values"));
	private final JCheckBox weighted = new JCheckBox(Language.get("Weighted_values"));
	private final AbstractTableModel model = new AbstractTableModel() {
		public int getRowCount() {
			return groups.size();
		}

		public int getColumnCount() {
			return 3;
		}

		public String getColumnName(int column) {
			return Language.get(column == 0 ? "Transfer" : column == 1 ? "Currency" : nominal.isSelected() ? "Total" : "Base_Total");
		}

		public Class getColumnClass(int column) {
			return column == 0 ? Boolean.class : column == 1 ? String.class : Double.class;
		}

		public boolean isCellEditable(int row, int column) {
			return column == 0;
		}

		public Object getValueAt(int row, int column) {
			PortfolioGroup group = (PortfolioGroup) groups.get(row);
			return column == 0 ? Boolean.valueOf(PortfolioGroup.isSelected2(group)) : column == 1 ? PortfolioGroup.getName(group)
					: Double.valueOf(nominal.isSelected() ? nominalTotal(group) : PortfolioGroup.getTotal(group));
		}

		public void setValueAt(Object value, int row, int column) {
			PortfolioGroup.setSelected((PortfolioGroup) groups.get(row), Boolean.TRUE.equals(value));
		}
	};

	CurrencyTransferPage(PositionsTransferWizard wizard) {
		super(Language.get("Cash"));
		this.wizard = wizard;
		nominal.setName("nominal");
		weighted.setName("weighted");
		JTable table = new JTable(model);
		table.setName("currencies");
		model.addTableModelListener(new TableChangeListener(this));
		nominal.addItemListener(new TableRefreshListener(this, wizard));
		weighted.addItemListener(new TableRefreshListener(this, wizard));
		JPanel options = new JPanel(new FlowLayout(FlowLayout.LEFT));
		options.add(nominal);
		options.add(weighted);
		getContentPanel().setLayout(new BorderLayout());
		getContentPanel().add(new JScrollPane(table), BorderLayout.CENTER);
		getContentPanel().add(options, BorderLayout.SOUTH);
	}

	void load(Collection currencyGroups) {
		groups.clear();
		groups.addAll(currencyGroups);
		Collections.sort(groups);
		model.fireTableDataChanged();
	}

	/** The currency groups ticked to go. */
	List getSelectedCurrencies() {
		List selected = new ArrayList();
		for (Iterator i = groups.iterator(); i.hasNext();) {
			PortfolioGroup group = (PortfolioGroup) i.next();
			if (PortfolioGroup.isSelected2(group)) {
				selected.add(group);
			}
		}
		return selected;
	}

	/** The group's cash in its own currency. */
	private static double nominalTotal(PortfolioGroup group) {
		double total = 0;
		for (Iterator i = PortfolioGroup.getBalances(group).iterator(); i.hasNext();) {
			total += ((jalrotor.AccountEntry) i.next()).getQuantity();
		}
		return total;
	}

	static AbstractTableModel getTableModel(CurrencyTransferPage page) {
		return page.model;
	}

	static JCheckBox getNominalCheckBox(CurrencyTransferPage page) {
		return page.nominal;
	}

	static JCheckBox getWeightedCheckBox(CurrencyTransferPage page) {
		return page.weighted;
	}

	@Override
	public boolean isLast() {
		return true;
	}

	@Override
	public void proceed(WizardSwitch wizardSwitch) {
		try {
			wizard.transfer((WizardStep) wizardSwitch);
		} catch (PriceException e) {
			e.show(this);
			return;
		}
		wizardSwitch.next();
	}
}
