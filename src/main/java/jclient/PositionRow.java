package jclient;

import feature.indicator.quotedetail.QuoteDetail;
import java.awt.Component;
import javax.swing.table.TableCellEditor;
import jcolumn.Column;
import jtable.basic.IColumn;
import jtable.jtsrow.RowContext;
import trader.rebalance.portfolio.RebalanceRow;

public interface PositionRow {

	Object icon = null;

	void addOrder(OrderCreator p0);

	double computeValue(RebalanceRow p0);

	void customize(RowContext p0, IColumn p1, Component p2, boolean p3, boolean p4);

	TableCellEditor getCellEditor(RowContext p0, IColumn p1);

	ErrorCodes getData();

	String getIconText();

	String getName();

	QuoteDetail getQuoteDetail();

	PositionRow getSession();

	int getSortRank();

	PositionRow getTable();

	void initTarget(double p0);

	boolean isCash();

	boolean isCellEditable(RowContext p0, IColumn p1);

	boolean isCurrencyRow();

	boolean isNameColumn(Column p0);

	boolean isTotalRow();

	boolean matches(RebalanceRow p0);

	void setTarget(double p0, boolean p1);

	void setValueAt(RowContext p0, IColumn p1, Object p2);

	Object symbolKey();

	public static class QuoteDetail {
	}
}
