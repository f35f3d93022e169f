package jclient;

import java.awt.Component;
import javax.swing.table.TableCellEditor;
import jcolumn.Column;
import jtable.basic.IColumn;
import trader.rebalance.portfolio.RebalanceRow;

public interface PositionRow {

	Object icon = null;

	void addOrder(OrderCreator p0);

	double computeValue(RebalanceRow p0);

	ErrorCodes getData();

	String getIconText();

	String getName();

	PositionRow getSession();

	int getSortRank();

	PositionRow getTable();

	void initTarget(double p0);

	boolean isCash();

	boolean isCurrencyRow();

	boolean isNameColumn(Column p0);

	boolean isTotalRow();

	boolean matches(RebalanceRow p0);

	void setTarget(double p0, boolean p1);

	Object symbolKey();

	public static class QuoteDetail {
	}
}
