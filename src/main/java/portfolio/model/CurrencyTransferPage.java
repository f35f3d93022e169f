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
	/** Checked, only the positions go: the cash stays and its table is greyed out. */
	private final JCheckBox filter = new JCheckBox(Language.get("Positions_only"));
	private final PositionsTransferWizard$CurrencySelectionLayout layout = new PositionsTransferWizard$CurrencySelectionLayout();
	private final CurrencyTableModel model;

	CurrencyTransferPage(PositionsTransferWizard wizard) {
		super(Language.get("Cash"));
		this.wizard = wizard;
		nominal.setName("nominal");
		weighted.setName("weighted");
		filter.setName("filter");
		model = new CurrencyTableModel(layout, new EditController(new UncheckedCondition(this, wizard)));
		JTable table = model.createRowModel();
		table.setName("currencies");
		model.addTableModelListener(new TableChangeListener(this));
		nominal.addItemListener(new TableRefreshListener(this, wizard));
		weighted.addItemListener(new TableRefreshListener(this, wizard));
		filter.addItemListener(new TableRefreshListener(this, wizard));
		// the percent and amount columns weigh the currencies' values: shown with weighted values
		weighted.addItemListener(e -> model.setLayoutEnabled(weighted.isSelected()));
		filter.addItemListener(e -> model.activate(!filter.isSelected()));
		model.setLayoutEnabled(false);
		JPanel options = new JPanel(new FlowLayout(FlowLayout.LEFT));
		options.add(nominal);
		options.add(weighted);
		options.add(filter);
		getContentPanel().setLayout(new BorderLayout());
		getContentPanel().add(new JScrollPane(table), BorderLayout.CENTER);
		getContentPanel().add(options, BorderLayout.SOUTH);
	}

	void load(Collection currencyGroups) {
		groups.clear();
		groups.addAll(currencyGroups);
		Collections.sort(groups);
		model.setItems(groups);
	}

	/** The currency groups ticked to go; none while only the positions go. */
	List getSelectedCurrencies() {
		List selected = new ArrayList();
		if (filter.isSelected()) {
			return selected;
		}
		for (Iterator i = groups.iterator(); i.hasNext();) {
			PortfolioGroup group = (PortfolioGroup) i.next();
			if (PortfolioGroup.isSelected2(group)) {
				selected.add(group);
			}
		}
		return selected;
	}

	static AbstractTableModel getTableModel(CurrencyTransferPage page) {
		return page.model;
	}

	static JCheckBox getFilterCheckBox(CurrencyTransferPage page) {
		return page.filter;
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
