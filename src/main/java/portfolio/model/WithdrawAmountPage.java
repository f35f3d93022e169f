package portfolio.model;

import feature.wizard.WizardStep;
import feature.wizard.WizardSwitch;

import ji18n.Language;

import trader.common.PriceException;

/**
 * First page of the withdrawal: the amount; it goes on to the summary once the amount is usable.
 */
class WithdrawAmountPage extends WithdrawDialog {

	private final WithdrawCashWizard wizard;

	WithdrawAmountPage(WithdrawCashWizard wizard) {
		super(Language.get("Amount"), WithdrawCashWizard.getAmount(wizard), WithdrawCashWizard.getLimit(wizard));
		this.wizard = wizard;
	}

	@Override
	public void proceed(WizardSwitch wizardSwitch) {
		double amount;
		try {
			amount = getAmount();
		} catch (PriceException e) {
			e.show(this);
			return;
		}
		WithdrawSummaryPage summary = WithdrawCashWizard.getSummaryPage(wizard);
		summary.setAmount(amount);
		((WizardStep) wizardSwitch).show(summary);
	}
}
