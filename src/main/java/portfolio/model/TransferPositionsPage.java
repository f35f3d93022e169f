package portfolio.model;

import feature.configure.AccountItem;
import feature.wizard.WizardPage;
import feature.wizard.WizardStep;
import feature.wizard.WizardSwitch;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import jclient.ClientApplication;

import ji18n.Language;

import jutils.Logger;

/**
 * First page of the positions transfer: the accounts whose Core positions and cash go into the
 * model, and the share of them that goes (100 = all).
 */
class TransferPositionsPage extends WizardPage {

	private final PositionsTransferWizard wizard;
	private final JList accounts;
	private final JTextField percent = new JTextField("100", 5);

	TransferPositionsPage(PositionsTransferWizard wizard) {
		super(Language.get("Accounts"));
		this.wizard = wizard;
		List items = new ArrayList();
		for (Iterator i = ClientApplication.getInstance().getAccountManager().getAll().iterator(); i.hasNext();) {
			items.add(new AccountItem(String.valueOf(i.next())));
		}
		accounts = new JList(items.toArray());
		accounts.setName("accounts");
		percent.setName("percent");
		JPanel share = new JPanel(new FlowLayout(FlowLayout.LEFT));
		share.add(new JLabel(Language.get("Percent")));
		share.add(percent);
		getContentPanel().setLayout(new BorderLayout());
		getContentPanel().add(new JScrollPane(accounts), BorderLayout.CENTER);
		getContentPanel().add(share, BorderLayout.SOUTH);
	}

	/** The accounts chosen on this page. */
	List getSelectedAccounts() {
		return accounts.getSelectedValuesList();
	}

	JList getAccountList() {
		return accounts;
	}

	/**
	 * Records each chosen account's share, then loads the accounts' Core data away from the event
	 * thread and goes on to the contracts.
	 */
	@Override
	public void proceed(final WizardSwitch wizardSwitch) {
		final List chosen = getSelectedAccounts();
		double share;
		try {
			share = Double.parseDouble(percent.getText().trim()) / 100;
		} catch (NumberFormatException e) {
			share = -1;
		}
		if (chosen.isEmpty() || !(share > 0) || share > 1) {
			JOptionPane.showMessageDialog(this, Language.get("Choose_accounts_and_a_percent_up_to_100"));
			return;
		}
		Map targets = PositionsTransferWizard.getTargetsByAccount(wizard);
		targets.clear();
		for (Iterator i = chosen.iterator(); i.hasNext();) {
			String account = ((AccountItem) i.next()).getAccountId();
			targets.put(account, new PositionAllocation(account, share));
		}
		final WizardStep step = (WizardStep) wizardSwitch;
		step.setNextEnabled(false);
		Thread loader = new Thread(new Runnable() {
			public void run() {
				PositionsTransferWizard.loadAccounts(wizard, chosen);
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						SelectContractsPage contracts = PositionsTransferWizard.getSummaryPage(wizard);
						contracts.load(PositionsTransferWizard.getPendingGroups(wizard).values());
						step.show(contracts);
					}
				});
			}
		}, "positions transfer load");
		loader.setDaemon(true);
		loader.start();
		Logger.info("loading " + chosen + " for the transfer");
	}
}
