package portfolio;

import jtable.basic.ColumnList;
import jtable.basic.TableCellModel;

/**
 * The table of a portfolio page.
 */
public class PortfolioTableModel extends TableCellModel {
	public PortfolioTableModel(ColumnList columns) {
		super(columns);
	}
}
