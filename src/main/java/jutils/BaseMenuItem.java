package jutils;

import jcolumn.Column;
import trader.common.data.table.DeleteItemListener;

public class BaseMenuItem {
	public String getItemName() {
		return null;
	}

	public <R> R setVisible(boolean a0) {
		return null;
	}

	public <R> R setEnabled(boolean a0) {
		return null;
	}

	public <R> R addActionListener(DeleteItemListener a0) {
		return null;
	}

	public <R> R setText(Object a0) {
		return null;
	}

	public <R> R getTablePane() {
		return null;
	}

	public <R> R removeColumn(Object a0, Column a1) {
		return null;
	}
}
