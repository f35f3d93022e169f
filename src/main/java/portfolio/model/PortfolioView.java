package portfolio.model;

import java.util.HashMap;
import java.util.Map;

/**
 * The portfolio views of the model wizards: what the transfer's groups read of their wizard.
 */
class PortfolioView {

    static boolean flag;

    private static final Map columnEntries = new HashMap();

    static CurrencyTransferPage getCurrencyPage(PositionsTransferWizard wizard) {
        return PositionsTransferWizard.getAccountsPage(wizard);
    }

    /** The weighted values of the accounts' entries, by entry key. */
    static Map getColumnEntries(PositionsTransferWizard wizard) {
        return columnEntries;
    }

    /** An account's Core data came: its positions and cash join the wizard's groups. */
    static void addAccountGroup(PositionsTransferWizard wizard, AccountGroup group) {
        PositionsTransferWizard.processSnapshot(wizard, group);
    }
}
