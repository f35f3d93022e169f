package jclient;

import jalrotor.def.AccountSpec;

import jtable.row.RowTreeModel;

/**
 * A row of a portfolio page: an account, a model or the models' root, in the page's row tree; its
 * market value and its account's total value are what the page models weigh.
 */
public class PortfolioRow extends OrderRow {

	/** Whether rows of the kind hold children (an account over its models). */
	public static class RowType {
		public static final RowType LEAF = new RowType(false);
		public static final RowType PARENT = new RowType(true);

		private final boolean children;

		private RowType(boolean children) {
			this.children = children;
		}

		public boolean hasChildren() {
			return children;
		}
	}

	/** The page's rows, found by key. */
	public static class Rows {
		private final RowTreeModel model;

		public Rows(RowTreeModel model) {
			this.model = model;
		}

		public Rows getRows() {
			return this;
		}

		public Object find(String key) {
			return model.findRow(key);
		}

		public java.util.List getChildren(Object row) {
			return model.getChildren(row);
		}
	}

	private final String key;
	private final AccountSpec account;
	private final RowType type;
	private final Rows table;
	private double marketValue;
	private double totalValue = Double.MAX_VALUE;

	public PortfolioRow(String key, AccountSpec account, RowType type, Rows table) {
		this.key = key;
		this.account = account;
		this.type = type;
		this.table = table;
	}

	public String getKey() {
		return key;
	}

	public AccountSpec getAccount() {
		return account;
	}

	public RowType getRowType() {
		return type;
	}

	public Rows getTable() {
		return table;
	}

	public double getMarketValue() {
		return marketValue;
	}

	public void setMarketValue(double marketValue) {
		this.marketValue = marketValue;
	}

	/** The total value of the row's account; Double.MAX_VALUE while not known. */
	public double getTotalValue() {
		return totalValue;
	}

	public void setTotalValue(double totalValue) {
		this.totalValue = totalValue;
	}

	/** The metric's value for the row (or for the totals). */
	public double getDouble(Metric2 metric, boolean totals) {
		return metric.compute(this, totals);
	}
}
