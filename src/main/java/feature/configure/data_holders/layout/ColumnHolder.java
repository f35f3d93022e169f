package feature.configure.data_holders.layout;

import jcolumn.Column;

/**
 * A row of the chooser that stands for a column.
 */
interface ColumnHolder {
	Column getColumn();
}
