package trader.rebalance.portfolio;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import belvalio.Settings;

import jalrotor.AccountSelector;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import jfix.SecurityType;

import trader.common.data.table.TableContext;
import trader.common.data.table.TableSource;
import trader.rebalance.RebalanceOwner;
import trader.rebalance.RebalanceProfile;

/**
 * The rebalance table of a profile's account: the rows under a header that holds the totals
 * table, and a summary of the largest current weights beside the window's filter bar.
 */
public class PortfolioPanel extends PortfolioView implements RebalanceOwner, TableSource, RebalancePanel {

    private final RebalanceProfile profile;
    private final RebalanceTable model;
    private final PortfolioTable portfolioTable;
    private final TotalTableModel totalModel;
    private final TotalTable totalTable;
    private final AccountSelector accountSelector;
    private final JPanel headerPanel = new JPanel(new BorderLayout());
    private final JLabel summaryLabel = new JLabel();

    public PortfolioPanel(RebalanceProfile profile) {
        super();
        this.profile = profile;
        setLayout(new BorderLayout());
        accountSelector = new AccountSelector(getControl().getAccountManager().getAccounts());
        // the window shows this selector, at the account the session shows: a pick loads the rows
        // of the account picked
        accountSelector.init();
        accountSelector.getComboBox().setSelectedItem(profile.getAccountSpec().getKey());
        accountSelector.addAccountChangeListener(new OwnerAccountListener(this));
        model = new RebalanceTable(this, new RebalanceColumnSet().createLayout(), this);
        portfolioTable = new PortfolioPanel$12(this, this, model, new TableContext("Rebalance.Portfolio"));
        totalModel = new TotalTableModel(model);
        totalTable = new TotalTable(this, totalModel, new TableContext("Rebalance.Total"));
        portfolioTable.addKeyListener(new KeyReleaseHandler(this));
        add(new JScrollPane(portfolioTable), BorderLayout.CENTER);
        headerPanel.add(summaryLabel, BorderLayout.CENTER);
        // the account's positions come to the session's portfolio, whose changes bring the rows,
        // and its cash to the account info, which gives the net liquidation
        subscribe(profile.getAccountSpec());
    }

    /** Asks for the account's positions and cash. */
    void subscribe(jalrotor.def.AccountSpec account) {
        jclient.PositionRequestManager.getInstance().subscribe(account);
        new jclient.AccountSubscriptionManager(jclient.Session.instance()).subscribeAccountByName(account.getKey(), false);
    }

    public RebalanceProfile profile() {
        return profile;
    }

    public ClientApplication getControl() {
        return profile.getApplication();
    }

    public Settings getSettings() {
        return getControl().getSettings();
    }

    public RebalanceTable getTable() {
        return model;
    }

    public PortfolioTable table() {
        return portfolioTable;
    }

    public PortfolioTable getMainTable() {
        return portfolioTable;
    }

    public TotalTable getSecondaryTable() {
        return totalTable;
    }

    public JPanel getHeaderPanel() {
        return headerPanel;
    }

    /** Shows the summary of the largest weights; none hides it. */
    void setSummary(String html) {
        summaryLabel.setText(html == null ? "" : "Top weights");
        summaryLabel.setToolTipText(html);
    }

    /** The account chooser of the panel. */
    public jalrotor.AccountSelector getAccountModel() {
        return accountSelector;
    }

    public void refresh() {
        totalModel.refresh();
        revalidate();
        repaint();
    }

    public void refreshView() {
        model.fireTableDataChanged();
        refresh();
    }

    public void activate() {
        portfolioTable.requestFocusInWindow();
    }

    /** Loads the rows of the account the window shows now. */
    public void reset() {
        model.reloadAccount();
        refresh();
    }

    /** Adds rows for the contracts the user picked. */
    public void addContracts(ErrorCodes[] contracts) {
        for (int i = 0; i < contracts.length; i++) {
            model.updateRowMode(contracts[i].conid(), SecurityType.DEFAULT);
        }
        refresh();
    }

    public void destroy() {
        portfolioTable.destroy();
        totalTable.destroy();
        totalModel.destroy();
        model.destroy();
        accountSelector.destroy();
    }

    static PortfolioTable portfolioTableOf(PortfolioPanel panel) {
        return panel.portfolioTable;
    }

    static TotalTable totalTableOf(PortfolioPanel panel) {
        return panel.totalTable;
    }

    static AccountSelector accountSelectorOf(PortfolioPanel panel) {
        return panel.accountSelector;
    }
}
