package portfolio.model;

import jalrotor.def.AccountSpec;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import jclient.PortfolioRow;

import portfolio.Portfolio;

/**
 * A page model that keeps what the user enters per row: a price and a quantity, whose product is
 * the row's value; a row with nothing entered is worth its market value.
 */
abstract class ValuePageModel extends PortfolioPageModel {

	/** The column the user types a row's quantity in. */
	static final int QUANTITY_COLUMN = 95;

	private final Map prices = new HashMap();
	private final Map quantities = new HashMap();
	private final Map accounts = new HashMap();

	public double getValue(PortfolioRow row) {
		Double quantity = (Double) quantities.get(row.getKey());
		if (quantity == null) {
			return row.getDouble(Portfolio.MARKET_VALUE_COLUMN, false);
		}
		Double price = (Double) prices.get(row.getKey());
		return quantity.doubleValue() * (price == null ? 1 : price.doubleValue());
	}

	public boolean isAccountRow(PortfolioRow row) {
		return isAccountRowSelectable(row);
	}

	/** The row's value as a percent of the page's total; 0 while the total is nothing. */
	public double getPercentOfTotal(PortfolioRow row) {
		double total = getTotalValue();
		return total == 0 || total == Double.MAX_VALUE ? 0 : getValue(row) / total * 100;
	}

	public void setPrice(PortfolioRow row, double price) {
		prices.put(row.getKey(), Double.valueOf(price));
	}

	public void setQuantity(PortfolioRow row, double quantity) {
		quantities.put(row.getKey(), Double.valueOf(quantity));
		if (row.getAccount() != null) {
			accounts.put(row.getKey(), row.getAccount());
		}
	}

	public boolean isEmpty() {
		return quantities.isEmpty();
	}

	public boolean isEditable(PortfolioRow row, int column) {
		return column == QUANTITY_COLUMN && !isModelsRootRow(row);
	}

	public Set getAccounts() {
		return new HashSet(accounts.values());
	}

	public double getAccountValue(AccountSpec account) {
		if (account.isClosed()) {
			return 0;
		}
		double value = 0;
		for (Iterator i = accounts.entrySet().iterator(); i.hasNext();) {
			Map.Entry e = (Map.Entry) i.next();
			if (account.equals(e.getValue())) {
				value += valueOf(e.getKey());
			}
		}
		return value;
	}

	/** The sum of the values entered. */
	public double getTotalValue() {
		double total = 0;
		for (Iterator i = quantities.keySet().iterator(); i.hasNext();) {
			total += valueOf(i.next());
		}
		return total;
	}

	private double valueOf(Object key) {
		Double quantity = (Double) quantities.get(key);
		Double price = (Double) prices.get(key);
		return quantity == null ? 0 : quantity.doubleValue() * (price == null ? 1 : price.doubleValue());
	}
}
