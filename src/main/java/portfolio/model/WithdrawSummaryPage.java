package portfolio.model;

import java.awt.BorderLayout;

import javax.swing.JTextArea;

import feature.wizard.WizardPage;
import feature.wizard.WizardStep;
import feature.wizard.WizardSwitch;

import jalrotor.def.AccountSpec;

import ji18n.Language;

import trader.common.PriceException;

/**
 * Last page of the withdrawal: what goes from the model to the accounts' Core; Finish sends it.
 */
class WithdrawSummaryPage extends WizardPage {

	private final WithdrawCashWizard wizard;
	private final JTextArea text = new JTextArea(4, 30);

	WithdrawSummaryPage(WithdrawCashWizard wizard) {
		super(Language.get("Summary"));
		this.wizard = wizard;
		text.setEditable(false);
		text.setOpaque(false);
		text.setName("summary");
		getContentPanel().setLayout(new BorderLayout());
		getContentPanel().add(text, BorderLayout.CENTER);
	}

	void setAmount(double amount) {
		text.setText(String.format("%s %,.2f (%.2f%%) %s %s\n%s %s", Language.get("Withdraw"), amount,
				100 * amount / WithdrawCashWizard.getLimit(wizard), Language.get("from"),
				AccountSpec.formatName(WithdrawCashWizard.getModelName(wizard)), Language.get("Accounts"),
				wizard.getAccountNames()));
	}

	@Override
	public boolean isLast() {
		return true;
	}

	@Override
	public void proceed(WizardSwitch wizardSwitch) {
		try {
			wizard.withdraw((WizardStep) wizardSwitch);
		} catch (PriceException e) {
			e.show(this);
			return;
		}
		wizardSwitch.next();
	}
}
