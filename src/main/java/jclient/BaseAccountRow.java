package jclient;

import jalrotor.def.AccountSpec;
import jcolumn.Column;
import jcolumn.Layout;
import portfolio.PortfolioModel;

public class BaseAccountRow {
	private String name;
	private AccountSpec account;

	public BaseAccountRow() {
	}

	/** A row of the account under the name. */
	public BaseAccountRow(PortfolioModel a0, String a1, boolean a2, AccountSpec a3) {
		name = a1;
		account = a3;
	}

	private int span;

	/** The columns the row's cell spans, as last asked for. */
	public int getSpan() {
		return span;
	}

	public boolean isSummable() {
		return false;
	}

	public ErrorCodes getInstrumentType() {
		return null;
	}

	public void startTracking() {
	}

	public void refresh() {
	}

	public String getName() {
		return name;
	}

	public AccountSpec getAccount() {
		return account;
	}

	/** The row's number for the metric; Double.MAX_VALUE for a metric it has none of (a subclass's rows give theirs). */
	public double computeValue(Metric2 metric, boolean dirty) {
		return Double.MAX_VALUE;
	}

	public Summary getSummary() {
		return new Summary(account == null ? null : account.getAccount());
	}

	public void setSpan(int aspan) {
		span = aspan;
	}

	public Column getColumn(Layout alayout, int aidx) {
		return null;
	}

	public boolean isGroup() {
		return false;
	}

	public <R> R getNetLiquidation() {
		return null;
	}
}
