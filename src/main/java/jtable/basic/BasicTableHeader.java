package jtable.basic;

import javax.swing.table.JTableHeader;

/**
 * A table header that a table installs itself (JTable.setTableHeader puts the table on it).
 */
@SuppressWarnings("serial")
public class BasicTableHeader extends JTableHeader {

	public BasicTableHeader() {
		super();
	}

	/** The header shows the columns of the table it is installed on. */
	@Override
	public void setTable(javax.swing.JTable table) {
		super.setTable(table);
		if (table != null && table.getColumnModel() != getColumnModel()) {
			setColumnModel(table.getColumnModel());
		}
	}
}
