/*
 * Runs a modal wizard that withdraws cash from a model across several accounts, starting on the
 * amount page. withdraw draws one request id from Portfolio.counter and requests each account's
 * model under the wizard's model name. A single wrapped WithdrawalRequestHandler receives every
 * response. The amount, limit and summary page are fixed at construction and exposed through
 * static accessors.
 */
package portfolio.model;

import feature.wizard.Wizard;
import feature.wizard.WizardPage;
import feature.wizard.WizardStep;

import jalrotor.def.AccountSpec;

import java.awt.Dimension;
import java.util.Collection;

import jclient.ClientApplication;

import ji18n.Language;

import jalrotor.models.CallbackWrappers;
import jalrotor.models.ModelCallback;

import portfolio.Portfolio;

import trader.common.PriceException;

/**
 * Wizard for withdrawing cash from a model.
 */
public class WithdrawCashWizard extends Wizard {

	private final String				modelName;
	protected final WithdrawAmountPage	withdrawPage;
	private final WithdrawSummaryPage	summaryPage;
	/**
	 * The given collection is kept by reference, not copied, so later changes to it show through
	 * getAccountNames.
	 */
	private final Collection<String> accountNames;
	private final double amount;
	private final double limit;

	private static ClientApplication getClient() {
		return ClientApplication.getInstance();
	}

	public String getWizardTitle() {
		return Language.get("Withdraw_Cash_from_Model", new String[] { AccountSpec.formatName(this.modelName) });
	}

	protected Dimension getDialogSize() {
		return new Dimension(400, 100);
	}

	@Override
	public boolean isModal() {
		return true;
	}

	@Override
	protected WizardPage getFirstPage() {
		return this.withdrawPage;
	}

	public WithdrawCashWizard(final String modelName, final Collection<String> accountNames, final double amount, final double limit) {
		this.modelName = modelName;
		this.accountNames = accountNames;
    this.amount = amount;
    this.limit = limit;

		withdrawPage = new WithdrawAmountPage(this);
		summaryPage = new WithdrawSummaryPage(this);
	}

	public void withdraw(WizardStep eventSource) throws PriceException {
		// One id covers the whole withdrawal. It comes from the counter that also numbers
		// InvestmentPlanner instances, so the two never hand out the same value.
		final int requestId = Portfolio.counter.incrementAndGet();
		// A single handler, wrapped once by CallbackWrappers, receives the responses for every
		// account requested below.
		final ModelCallback requestHandler = CallbackWrappers.wrap(new WithdrawalRequestHandler(this, requestId));

		for (String accountName : (Collection<String>) this.getAccountNames()) {
			// Each account is paired with the wizard's model name. With skipChecks set, only the
			// first account is requested.
			getClient().getModelService().requestModel(new AccountSpec(accountName, this.modelName), requestHandler);

			if (PositionsTransferWizard.skipChecks) {
				break;
			}
		}
	}

	public Collection getAccountNames() {
      return this.accountNames;
  }

	static ClientApplication getSharedClient() {
		return getClient();
	}

	static double getAmount(WithdrawCashWizard wizard) {
		return wizard.amount;
	}

	static double getLimit(WithdrawCashWizard wizard) {
		return wizard.limit;
	}

	static WithdrawSummaryPage getSummaryPage(WithdrawCashWizard wizard) {
		return wizard.summaryPage;
	}

	static String getModelName(WithdrawCashWizard wizard) {
		return wizard.modelName;
	}
}
