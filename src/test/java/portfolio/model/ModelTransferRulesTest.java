package portfolio.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

import org.junit.jupiter.api.Test;

import jalrotor.CashBalance;
import jalrotor.def.AccountSpec;

/** The positions transfer's caps per account and currency, and the withdrawal's share of the model. */
class ModelTransferRulesTest {

	private static PortfolioGroup currency(PositionsTransferWizard wizard, String name, double... balances) {
		PortfolioGroup group = new PortfolioGroup(wizard, name);
		String[] accounts = { "A", "B" };
		for (int i = 0; i < balances.length; i++) {
			group.addAccount(new CashBalance(new AccountSpec(accounts[i], "Core"), name, balances[i]));
		}
		PortfolioGroup.setSelected(group, true);
		PositionsTransferWizard.getGroupsByName(wizard).put(name, group);
		return group;
	}

	private static Map plan(double target, boolean nominal, double... balances) throws Exception {
		PositionsTransferWizard wizard = new PositionsTransferWizard("Growth");
		Map targets = PositionsTransferWizard.getTargetsByAccount(wizard);
		targets.put("A", new PositionAllocation("A", target));
		targets.put("B", new PositionAllocation("B", target));
		currency(wizard, "USD", balances);
		CurrencyTransferPage page = PositionsTransferWizard.getAccountsPage(wizard);
		page.load(PositionsTransferWizard.getGroupsByName(wizard).values());
		CurrencyTransferPage.getNominalCheckBox(page).setSelected(nominal);
		wizard.transfer(null);
		return targets;
	}

	@Test
	void transferCapsEachAccountAtTheSmallestBalance() throws Exception {
		// nominal: 50 and 200 give a minimum of 50; caps 1.0 and 4.0 leave the fraction of 1.0
		Map targets = plan(1.0, true, 50, 200);
		for (String account : Arrays.asList("A", "B")) {
			PositionAllocation a = (PositionAllocation) targets.get(account);
			assertEquals(1.0, PositionAllocation.getFraction(a));
			assertEquals("[USD 50.0]", a.getEntries().toString());
		}

		// by value: half of each account's own balance (25 and 100), capped at the smallest, so both move 25 at their share of 0.5
		targets = plan(0.5, false, 50, 200);
		PositionAllocation b = (PositionAllocation) targets.get("B");
		assertEquals(0.5, PositionAllocation.getFraction(b));
		assertEquals("[USD 25.0]", b.getEntries().toString());
		// one account: its share of its own cash (10% of 13,914.78)
		targets = plan(0.1, false, 13914.78);
		assertEquals(1391.478, ((AllocationEntry) ((PositionAllocation) targets.get("A")).getEntries().get(0)).getAmount(), 0.001);

		// a currency whose smallest balance is below 1 is left out
		targets = plan(1.0, true, 0.5, 200);
		assertTrue(((PositionAllocation) targets.get("A")).getEntries().isEmpty());
	}

	@Test
	void aContractHeldByTwoAccountsIsOneGroup() {
		PositionsTransferWizard wizard = new PositionsTransferWizard("Growth");
		// a contract no quote monitor streams
		for (String account : Arrays.asList("DU1000", "DU2000")) {
			jfix.PositionSnapshot snapshot = new jfix.PositionSnapshot(account);
			snapshot.addPosition("XYZ", "DU1000".equals(account) ? 100 : 50, 20);
			snapshot.setConid("XYZ", 990067);
			AccountGroup core = new AccountGroup(new AccountSpec(account, "Core"), "Core");
			core.addItems(ModelService.positionsOf(account, snapshot));
			PortfolioView.addAccountGroup(wizard, core);
		}
		Map groups = PositionsTransferWizard.getPendingGroups(wizard);
		assertEquals(1, groups.size());
		assertEquals(150.0, ((PositionGroup) groups.values().iterator().next()).getTotal());
	}

	@Test
	void withdrawalTakesTheAmountsShareOfTheModel() {
		WithdrawCashWizard wizard = new WithdrawCashWizard("Growth", Arrays.asList("DU2001"), 2540, 2540);
		WithdrawDialog.getAmountField(wizard.withdrawPage).setText("1270");
		assertEquals(0.5, WithdrawDialog.getFraction(wizard.withdrawPage));
		// more than the model holds, or nothing, withdraws nothing
		WithdrawDialog.getAmountField(wizard.withdrawPage).setText("3000");
		assertEquals(0.0, WithdrawDialog.getFraction(wizard.withdrawPage));
		WithdrawDialog.getAmountField(wizard.withdrawPage).setText("0");
		assertEquals(0.0, WithdrawDialog.getFraction(wizard.withdrawPage));
	}

	@Test
	void thePrefilledAmountIsReadBackUnderADecimalComma() {
		Locale locale = Locale.getDefault();
		Locale.setDefault(Locale.GERMANY);
		try {
			WithdrawCashWizard wizard = new WithdrawCashWizard("Growth", Arrays.asList("DU2001"), 1270, 2540);
			assertEquals(0.5, WithdrawDialog.getFraction(wizard.withdrawPage));
		} finally {
			Locale.setDefault(locale);
		}
	}
}
