/*
 * Runs a modal wizard that transfers a model's positions through three pages. loadAccountData
 * requests each selected account's Core model and blocks on a SynchronousQueue until the request
 * handler signals. It then drops currency groups that fewer accounts hold than were selected.
 * processAccountSnapshot sorts each snapshot into one PositionGroup per open non-cash contract and
 * one PortfolioGroup per tradable currency. transfer caps each account's allocation fraction for
 * every chosen currency and finishes in a background TransferCompleteTask. The static skipChecks
 * flag, also read by other classes in the package, turns off the guards and makes several loops
 * stop after one element.
 */
package portfolio.model;

import feature.configure.AccountItem;
import feature.wizard.Wizard;
import feature.wizard.WizardPage;
import feature.wizard.WizardStep;

import investment.analysis.Position2;

import jalrotor.CashBalance;
import jalrotor.def.AccountSpec;

import java.awt.Dimension;
import java.awt.Window;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.atomic.AtomicInteger;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import jfix.SecurityType;

import ji18n.Language;

import jutils.Logger;

import trader.common.HelpLink;
import trader.common.PriceException;

/**
 * Wizard for transferring the positions of a model.
 */
public class PositionsTransferWizard extends Wizard {

	private final TransferPositionsPage	positionsPage	= new TransferPositionsPage(this);

	private final SelectContractsPage	summaryPage		= new SelectContractsPage(this);

	private final CurrencyTransferPage			accountsPage	= new CurrencyTransferPage(this);

	private final String								modelName;

	/**
	 * PositionGroup per contract, built by addPosition. It is replaced by a new map at each load.
	 */
	private Map		pendingGroups	= new HashMap<>();

	/**
	 * PortfolioGroup per currency code, built from tradable balances other than BASE. It is
	 * replaced by a new map at each load and pruned by group size.
	 */
	private Map		groupsByName	= new HashMap<>();

	/**
	 * PositionAllocation per account id. transfer reads and updates it.
	 */
	private Map	targetsByAccount	= new HashMap<>();

  /**
   * When set, the guards in this package are skipped and several loops end after their first
   * element. InvestmentPlanner's constructor inverts it when LaunchFlags.enabled is set.
   */
  public static boolean skipChecks;

	@Override
	public HelpLink getHelpLink() {
		return null;
	}

	@Override
	public boolean isModal() {
		return true;
	}

	public String getWizardTitle() {
		return Language.get("Model_Positions_Transfer", new String[] { AccountSpec.formatName(modelName) });
	}

	@Override
	public boolean isFinishEnabled() {
		return true;
	}

	@Override
	protected WizardPage getFirstPage() {
		return positionsPage;
	}

	protected Dimension getDialogSize() {
		return new Dimension(600, 300);
	}

	private static ClientApplication getClient() {
		return ClientApplication.getInstance();
	}

	public PositionsTransferWizard(String modelName) {
		this.modelName = modelName;
	}

	/**
	 * For each selected currency group, finds the smallest value over its balances. That value is
	 * the nominal amount, or the target value times the account's balance. When the
	 * minimum is at least 1, each allocation's fraction is capped at value / minimum and an entry
	 * with the minimum is recorded. Example: nominal balances of 50 and 200 give a minimum of 50,
	 * so the caps are 1.0 and 4.0.
	 */
	public void transfer(WizardStep eventSource) throws PriceException {
		final boolean useNominalValues = CurrencyTransferPage.getNominalCheckBox(accountsPage).isSelected();
		Iterator iterator = accountsPage.getSelectedCurrencies().iterator();
		boolean hasNext = iterator.hasNext();

		// hasNext is kept in a variable so the skipChecks branch can choose its own continuation.
		// It stops at a group without balances and otherwise goes on only when nominal values are
		// used.
		while (hasNext) {
			PortfolioGroup portfolioGroup = (PortfolioGroup) iterator.next();

			if (skipChecks) {
				if (!PortfolioGroup.getBalances(portfolioGroup).iterator().hasNext()) {
					break;
				}
				hasNext = useNominalValues;
				continue;
			}

			// The minimum starts at Double.MAX_VALUE, so a group without balances keeps that value
			// and the check below skips the group.
			double minRatio = Double.MAX_VALUE;

			for (Object item : PortfolioGroup.getBalances(portfolioGroup)) {
				CashBalance account = (CashBalance) item;
				// Every balance's account must have an allocation in targetsByAccount. The second
				// loop uses it even when nominal values are chosen.
				PositionAllocation allocation = (PositionAllocation) targetsByAccount.get(account.getAccountId());

				double value = useNominalValues ? account.getAmount()
						: (allocation.getTargetValue() * account.getAmount());
				if (value < minRatio) {
					minRatio = value;
				}
			}

			// A group whose minimum is below 1 is left unchanged.
			if (!(minRatio < 1.0D) && minRatio != Double.MAX_VALUE) {
				for (Object item : PortfolioGroup.getBalances(portfolioGroup)) {
					CashBalance account = (CashBalance) item;
					PositionAllocation allocation = (PositionAllocation) targetsByAccount.get(account.getAccountId());

					double reservedValue = useNominalValues ? account.getAmount()
							: allocation.getTargetValue() * account.getAmount();

					// The fraction can only shrink. For example, a current fraction of 2.0, a
					// value of 200 and a minimum of 50 give a cap of 4.0, so the fraction stays
					// 2.0.
					PositionAllocation.setFraction(allocation,
							Math.min(reservedValue / minRatio, PositionAllocation.getFraction(allocation)));
					allocation.addEntry(new AllocationEntry(account.getCurrency(), minRatio));
				}
			}

			hasNext = iterator.hasNext();
		}

		// Completion runs in the background once all groups are processed.
		ClientApplication.getInstance().runInBackground(new TransferCompleteTask(this));
	}

	@Override
	public void onClose() {
		positionsPage.dispose();
		summaryPage.dispose();
		accountsPage.dispose();
	}

	@Override
	public boolean canClose(Window parent, WizardStep currentStep) {
		return true;
	}

	private void loadAccountData(List<AccountItem> accountList) {
		// Returning here also keeps queue.take from waiting when no request was sent.
		if (accountList.isEmpty()) {
			Logger.warn("No accounts have been selected");
			return;
		}

		// Fresh maps for each load, so groups from an earlier load do not carry over.
		pendingGroups = new HashMap<>();
		groupsByName = new HashMap<>();

    final SynchronousQueue queue = new SynchronousQueue<>();
    // Counts the responses still awaited. The handler receives the counter and the queue, and
    // take() below blocks until something is put on the queue.
    final AtomicInteger responderCount = new AtomicInteger(accountList.size());
		final AccountRequestHandler requestHandler = new AccountRequestHandler(this, responderCount, queue);

		waiting: {
			for (AccountItem account : accountList) {
				// Every account is requested under the fixed model name Core.
				final AccountSpec spec = new AccountSpec(account.getAccountId(), "Core");

				getClient().getModelService().requestModel(spec, requestHandler);

				if (skipChecks) {
					break waiting;
				}
			}

			// An interrupt is swallowed. Processing then goes on with whatever has arrived, and
			// the thread's interrupt status stays cleared.
			try {
				queue.take();
			} catch (InterruptedException ignore) {
			}
		}

		Logger.info("all account data loaded for " + this.modelName + " transfer");

		// A currency group stays only if at least as many of its accounts are active as accounts
		// were selected. For example, with 3 accounts selected, a currency that 2 accounts hold
		// actively is removed.
		int minGroupSize = positionsPage.getSelectedAccounts().size();

		for (Iterator it = groupsByName.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			PortfolioGroup group = (PortfolioGroup) entry.getValue();

			if (group.countActive() < minGroupSize) {
				// Removing through the iterator avoids a ConcurrentModificationException while the
				// entry set is being walked.
				it.remove();
			}

			if (skipChecks) {
				break;
			}
		}
	}

	private void addPosition(Position2 pf) {
		ErrorCodes contract = pf.getContract();

		// Positions without a contract are skipped.
		if (!skipChecks && contract == null) {
			return;
		}

		// cash positions are not transferred
		if (contract.getSecurityType() != SecurityType.CASH) {
			Object found = pf;

			if (!skipChecks) {
				// Closed positions are skipped. Each open one joins its contract's PositionGroup,
				// created on first use, so one contract held in several accounts ends up in one
				// group.
				if (!pf.isOpen()) {
					return;
				}
				found = pendingGroups.get(contract);
			}

			PositionGroup group = (PositionGroup) found;

			if (!skipChecks && group == null) {
				group = new PositionGroup(this, contract);
				pendingGroups.put(contract, group);
			}
			group.addPosition(pf);
		}
	}

	private void processAccountSnapshot(AccountGroup group) {
		// The snapshot is walked twice. getItems supplies the positions, then the same iterator
		// variable is reassigned to getAllItems for the cash balances.
		Iterator it = group.getItems().iterator();

		positions: {
			while (it.hasNext()) {
				addPosition((Position2) it.next());

				if (skipChecks) {
					break positions;
				}
			}

			it = group.getAllItems().iterator();
		}

		while (it.hasNext()) {
			CashBalance account = (CashBalance) it.next();

			// The BASE entry and non-tradable balances are skipped. The rest are grouped per
			// currency code, with a group created on first use.
			if ("BASE".equals(account.getCurrency())) {
				continue;
			}

			Object found = account;

			if (!skipChecks) {
				if (!account.isTradable()) {
					continue;
				}
				found = groupsByName.get(account.getCurrency());
			}

			PortfolioGroup portfolioGroup = (PortfolioGroup) found;

			if (!skipChecks && portfolioGroup == null) {
				portfolioGroup = new PortfolioGroup(this, account.getCurrency());
				groupsByName.put(account.getCurrency(), portfolioGroup);
			}
			portfolioGroup.addAccount(account);

			if (skipChecks) {
				break;
			}
		}

		Logger.debugf(" handled account %s", new Object[] { group.getSpec() });
	}

	/**
	 * These static accessors let the wizard's pages and tasks reach its private state.
	 */
	static String getModelName(PositionsTransferWizard wizard) {
		return wizard.modelName;
	}

	static SelectContractsPage getSummaryPage(PositionsTransferWizard wizard) {
		return wizard.summaryPage;
	}

	static Map getGroupsByName(PositionsTransferWizard wizard) {
		return wizard.groupsByName;
	}

	static ClientApplication getSharedClient() {
		return getClient();
	}

	static void loadAccounts(PositionsTransferWizard wizard, List list) {
		wizard.loadAccountData(list);
	}

	static Map getTargetsByAccount(PositionsTransferWizard wizard) {
		return wizard.targetsByAccount;
	}

	static void processSnapshot(PositionsTransferWizard wizard, AccountGroup group) {
		wizard.processAccountSnapshot(group);
	}

	static CurrencyTransferPage getAccountsPage(PositionsTransferWizard wizard) {
		return wizard.accountsPage;
	}

	static TransferPositionsPage getPositionsPage(PositionsTransferWizard wizard) {
		return wizard.positionsPage;
	}

	static Map getPendingGroups(PositionsTransferWizard wizard) {
		return wizard.pendingGroups;
	}
}
