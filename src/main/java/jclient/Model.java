package jclient;

import java.util.Collection;

import jtable.basic.TableCellModel;
import talrenex.Rows;

/** The rows a page's table holds. */
public class Model {
	private final TableCellModel table;

	public Model(TableCellModel table) {
		this.table = table;
	}

	public Rows getRows() {
		return new Rows((Collection) table.getRows());
	}
}
