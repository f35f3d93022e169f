package portfolio.model;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import jalrotor.CashBalance;

/**
 * The portfolio views of the model wizards: what the transfer's groups read of their wizard.
 */
class PortfolioView {

    static boolean flag;

    static CurrencyTransferPage getCurrencyPage(PositionsTransferWizard wizard) {
        return PositionsTransferWizard.getAccountsPage(wizard);
    }

    /**
     * The weighted values of the accounts' cash, by entry key (the currency), which the currency's
     * group reads once for each of its accounts: the mean of the accounts' shares of their own
     * balances that the transfer takes, so that the accounts add up to the sum of those shares.
     */
    static Map getColumnEntries(PositionsTransferWizard wizard) {
        Map entries = new HashMap();
        Map targets = PositionsTransferWizard.getTargetsByAccount(wizard);
        for (Iterator i = PositionsTransferWizard.getGroupsByName(wizard).values().iterator(); i.hasNext();) {
            PortfolioGroup group = (PortfolioGroup) i.next();
            for (Iterator j = PortfolioGroup.getBalances(group).iterator(); j.hasNext();) {
                CashBalance balance = (CashBalance) j.next();
                PositionAllocation target = (PositionAllocation) targets.get(balance.getAccountId());
                ColumnEntry entry = (ColumnEntry) entries.get(balance.getKey());
                if (entry == null) {
                    entries.put(balance.getKey(), entry = new ColumnEntry(balance.getAccountId(), PositionsTransferWizard.getModelName(wizard), 0));
                }
                entry.setValue(entry.getValue() + (target == null ? 0 : target.getTargetValue()) * balance.getAmount() / PortfolioGroup.getBalances(group).size());
            }
        }
        return entries;
    }

    /** An account's Core data came: its positions and cash join the wizard's groups. */
    static void addAccountGroup(PositionsTransferWizard wizard, AccountGroup group) {
        PositionsTransferWizard.processSnapshot(wizard, group);
    }
}
