/*
 * Named group of account entries for a PositionsTransferWizard, with a weight that starts at 1.0
 * and a selected flag, ordered by name. countActive and computeValue summarise the entries, and
 * computeValue also reads the wizard's currency-page checkbox and column entries; the static
 * methods give the rest of the package access to the private fields.
 */
package portfolio.model;

import java.util.ArrayList;
import java.util.List;

import jalrotor.AccountEntry;

import jutils.Logger;

class PortfolioGroup implements Comparable {
    private final List accounts;
    private final String name;
    final PositionsTransferWizard owner;
    private double weight;
    private boolean selected;
    
    public PortfolioGroup(final PositionsTransferWizard owner, final String name) {
        this.owner = owner;
        this.accounts = new ArrayList();
        this.name = name;
        this.weight = 1.0;
    }
    
    /**
     * Counts open entries whose quantity is at least 1.0; open entries of 0.5 and 3 plus a closed
     * one of 10 give 1.
     */
    int countActive() {
        final boolean flag = PortfolioView.flag;
        int n = 0;
        for (final AccountEntry entry : (List<AccountEntry>)this.accounts) {
            boolean b = entry.isOpen();
            if (flag) {
                return b ? 1 : 0;
            }
            if (!b) {
                continue;
            }
            b = (entry.getQuantity() >= 1.0);
            if (b) {
                ++n;
            }
        }
        return n;
    }
    
    /**
     * With the weighted box ticked, each entry adds its column value times the weight over its
     * price (value 1000, weight 0.5, price 25 adds 20); unticked, it adds its plain quantity.
     * Every entry key needs a ColumnEntry, or getValue throws NullPointerException.
     */
    double computeValue() {
        final boolean flag = PortfolioView.flag;
        double n = 0.0;
        boolean useQuantity = CurrencyTransferPage.getWeightedCheckBox(PortfolioView.getCurrencyPage(this.owner)).isSelected();
        if (!flag) {
            useQuantity = !useQuantity;
        }
        for (final AccountEntry entry : (List<AccountEntry>)this.accounts) {
            final ColumnEntry columnEntry = (ColumnEntry)PortfolioView.getColumnEntries(this.owner).get(entry.getKey());
            n += (useQuantity ? entry.getQuantity() : (columnEntry.getValue() * this.weight / entry.getPrice()));
            if (flag) {
                break;
            }
        }
        return n;
    }
    
    /**
     * Logs an error for an aggregate owner or a closed entry, but the entry is added in either
     * case.
     */
    void addAccount(final AccountEntry entry) {
        final boolean flag = PortfolioView.flag;
        boolean check = entry.getOwner().isAggregate();
        if (!flag) {
            if (check) {
                Logger.error("error");
            }
            check = entry.isOpen();
        }
        if (!flag) {
            if (!check) {
                Logger.error("error");
            }
            this.accounts.add(entry);
        }
    }
    
    /**
     * Plain String ordering: case-sensitive, uppercase before lowercase.
     */
    public int compareByName(final PortfolioGroup portfolioGroup) {
        return this.name.compareTo(portfolioGroup.name);
    }
    
    @Override
    public int compareTo(final Object o) {
        return this.compareByName((PortfolioGroup)o);
    }
    
    /** The cash balances of the accounts in the group's currency. */
    static List getBalances(final PortfolioGroup portfolioGroup) {
        // Returns the same live list as getAccounts.
        return portfolioGroup.accounts;
    }

    /** The group's cash over its accounts, in the base currency. */
    static double getTotal(final PortfolioGroup portfolioGroup) {
        // Each quantity times its rate to base, summed; 100 at 1.1 plus 50 at 1.0 gives 160.
        double total = 0.0;
        for (final AccountEntry entry : (List<AccountEntry>)portfolioGroup.accounts) {
            total += entry.getQuantity() * entry.getRateToBase();
        }
        return total;
    }

    /**
     * The live list, so changes made by callers alter the group.
     */
    static List getAccounts(final PortfolioGroup portfolioGroup) {
        return portfolioGroup.accounts;
    }
    
    static double getWeight(final PortfolioGroup portfolioGroup) {
        return portfolioGroup.weight;
    }
    
    static boolean isSelected2(final PortfolioGroup portfolioGroup) {
        return portfolioGroup.selected;
    }
    
    static String getName(final PortfolioGroup portfolioGroup) {
        return portfolioGroup.name;
    }
    
    /**
     * Both setters return the value just assigned.
     */
    static boolean setSelected(final PortfolioGroup portfolioGroup, final boolean selected) {
        return portfolioGroup.selected = selected;
    }
    
    static double setWeight(final PortfolioGroup portfolioGroup, final double weight) {
        return portfolioGroup.weight = weight;
    }
}
