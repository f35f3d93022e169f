package portfolio.model;

import feature.wizard.WizardPage;
import feature.wizard.WizardStep;
import feature.wizard.WizardSwitch;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

import ji18n.Language;

import trader.common.qfilter.FilterPanel;

/**
 * Second page of the positions transfer: the contracts the chosen accounts hold, those selected in
 * the list go. The filter narrows the list to the contracts whose name holds its text.
 */
class SelectContractsPage extends WizardPage {

	/** The contracts shown: the wizard's position groups that pass the filter. */
	class ContractsModel extends DefaultListModel {
		void reload() {
			contractList.removeListSelectionListener(selectionListener);
			clear();
			String text = filter.getFilterText().trim().toUpperCase();
			List selected = new ArrayList();
			for (Iterator i = groups.iterator(); i.hasNext();) {
				PositionGroup group = (PositionGroup) i.next();
				if (text.length() == 0 || group.toString().toUpperCase().contains(text)) {
					if (group.isSelected()) {
						selected.add(Integer.valueOf(size()));
					}
					addElement(new SelectableItem(group));
				}
			}
			int[] indices = new int[selected.size()];
			for (int i = 0; i < indices.length; i++) {
				indices[i] = ((Integer) selected.get(i)).intValue();
			}
			contractList.setSelectedIndices(indices);
			contractList.addListSelectionListener(selectionListener);
		}
	}

	private final PositionsTransferWizard wizard;
	private final List groups = new ArrayList();
	private final ContractsModel contracts = new ContractsModel();
	private final JList contractList = new JList(contracts);
	private final FilterPanel filter = new FilterPanel(new JTextField(12), Language.get("Filter"));
	private final SelectionChangeListener selectionListener;

	SelectContractsPage(PositionsTransferWizard wizard) {
		super(Language.get("Contracts"));
		this.wizard = wizard;
		contractList.setName("contracts");
		contractList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		// the page's wizard is all the listeners read
		selectionListener = new SelectionChangeListener(this, null);
		contractList.addListSelectionListener(selectionListener);
		filter.addFilterListener(new QueryFilterListener(this));
		JButton refresh = new JButton(Language.get("Refresh"));
		refresh.addActionListener(new RefreshActionListener(this, null));
		JPanel top = new JPanel(new BorderLayout());
		top.add(filter, BorderLayout.CENTER);
		top.add(refresh, BorderLayout.EAST);
		getContentPanel().setLayout(new BorderLayout());
		getContentPanel().add(top, BorderLayout.NORTH);
		getContentPanel().add(new JScrollPane(contractList), BorderLayout.CENTER);
	}

	void load(Collection positionGroups) {
		groups.clear();
		groups.addAll(positionGroups);
		contracts.reload();
	}

	/** The contracts chosen to go. */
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

	FilterPanel getFilter() {
		return filter;
	}

	@Override
	public boolean canProceed() {
		return !getSelectedGroups().isEmpty();
	}

	static void applyFilter(SelectContractsPage page) {
		page.contracts.reload();
	}

	static JList getContractList(SelectContractsPage page) {
		return page.contractList;
	}

	static ContractsModel getContractsModel(SelectContractsPage page) {
		return page.contracts;
	}

	@Override
	public void proceed(WizardSwitch wizardSwitch) {
		CurrencyTransferPage currencies = PositionsTransferWizard.getAccountsPage(wizard);
		currencies.load(PositionsTransferWizard.getGroupsByName(wizard).values());
		((WizardStep) wizardSwitch).show(currencies);
	}
}
