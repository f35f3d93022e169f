package portfolio.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import jalrotor.CashBalance;
import jalrotor.def.AccountSpec;

/** The transfer wizard's currency page: its columns, the percent the cash is weighed by, and positions only. */
class CurrencyPageTest {

	private static JTable table(java.awt.Container c) {
		for (java.awt.Component child : c.getComponents()) {
			if (child instanceof JTable && "currencies".equals(child.getName())) {
				return (JTable) child;
			}
			if (child instanceof java.awt.Container) {
				JTable found = table((java.awt.Container) child);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static String cell(JTable table, int column) {
		return ((JLabel) table.prepareRenderer(table.getCellRenderer(0, column), 0, column)).getText();
	}

	@Test
	void percentWeighsTheCashAndPositionsOnlyKeepsIt() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			PositionsTransferWizard wizard = new PositionsTransferWizard("Growth");
			CurrencyTransferPage page = PositionsTransferWizard.getAccountsPage(wizard);
			PortfolioGroup eur = new PortfolioGroup(wizard, "EUR");
			eur.addAccount(new CashBalance(new AccountSpec("DU2000", "Core"), "EUR", 500));
			PositionsTransferWizard.getGroupsByName(wizard).put("EUR", eur);
			PositionsTransferWizard.getTargetsByAccount(wizard).put("DU2000", new PositionAllocation("DU2000", 0.5));
			page.load(Arrays.asList(eur));
			JTable table = table(page);
			// name and total; percent and amount only with weighted values
			assertEquals(2, table.getColumnCount());
			table.setValueAt(Boolean.TRUE, 0, 0);
			assertTrue(((JCheckBox) table.prepareRenderer(table.getCellRenderer(0, 0), 0, 0)).isSelected());
			assertEquals(Arrays.asList(eur), page.getSelectedCurrencies());
			CurrencyTransferPage.getWeightedCheckBox(page).setSelected(true);
			assertEquals(4, table.getColumnCount());
			// weighted: the half of the 500 EUR that the transfer takes
			assertEquals("250", cell(table, 1));
			assertEquals("100%", cell(table, 2));
			table.setValueAt(Integer.valueOf(40), 0, 2);
			assertEquals(0.4, PortfolioGroup.getWeight(eur));
			assertEquals("40%", cell(table, 2));
			assertEquals("40", cell(table, 3));
			// more than 1000 percent is refused
			table.setValueAt(Integer.valueOf(2000), 0, 2);
			assertEquals(0.4, PortfolioGroup.getWeight(eur));

			// positions only: the cash stays, the table can't be edited and shows nothing ticked
			CurrencyTransferPage.getFilterCheckBox(page).setSelected(true);
			assertFalse(table.isCellEditable(0, 0));
			assertFalse(((JCheckBox) table.prepareRenderer(table.getCellRenderer(0, 0), 0, 0)).isSelected());
			assertEquals(0, page.getSelectedCurrencies().size());
		});
	}

	@Test
	void anEnteredPercentShowsAsEntered() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			PositionsTransferWizard wizard = new PositionsTransferWizard("Growth");
			CurrencyTransferPage page = PositionsTransferWizard.getAccountsPage(wizard);
			PortfolioGroup eur = new PortfolioGroup(wizard, "EUR");
			eur.addAccount(new CashBalance(new AccountSpec("DU2000", "Core"), "EUR", 500));
			page.load(Arrays.asList(eur));
			JTable table = table(page);
			table.setValueAt(Boolean.TRUE, 0, 0);
			CurrencyTransferPage.getWeightedCheckBox(page).setSelected(true);
			table.setValueAt(Integer.valueOf(29), 0, 2);
			assertEquals("29%", cell(table, 2));
		});
	}

	@Test
	void weightedCashOfTwoAccountsIsTheirSharesOfTheirOwnBalances() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			PositionsTransferWizard wizard = new PositionsTransferWizard("Growth");
			String[] accounts = { "DU1000", "DU2000" };
			double[] usd = { 25000, 40000 };
			for (int i = 0; i < accounts.length; i++) {
				AccountGroup core = new AccountGroup(new AccountSpec(accounts[i], "Core"), "Core");
				core.addItem(new CashBalance(core.getSpec(), "USD", usd[i]));
				PortfolioView.addAccountGroup(wizard, core);
				PositionsTransferWizard.getTargetsByAccount(wizard).put(accounts[i], new PositionAllocation(accounts[i], 0.5));
			}
			CurrencyTransferPage page = PositionsTransferWizard.getAccountsPage(wizard);
			page.load(PositionsTransferWizard.getGroupsByName(wizard).values());
			JTable table = table(page);
			table.setValueAt(Boolean.TRUE, 0, 0);
			CurrencyTransferPage.getWeightedCheckBox(page).setSelected(true);
			// half of 25,000 and half of 40,000
			assertEquals("32,500", cell(table, 1));
			assertEquals("32,500", cell(table, 3));
		});
	}
}
