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

	public int getSpan() {
		return 0;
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

	public double computeValue(Metric2 metric, boolean dirty) {
		return 0;
	}

	public Summary getSummary() {
		return new Summary(account == null ? null : account.getAccount());
	}

	public void setSpan(int aspan) {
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
