package jutils;

import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

import jcolumn.Column;
import trader.common.data.table.DeleteItemListener;

public class BaseMenuItem extends JMenuItem {
	public String getItemName() {
		return null;
	}

	/** The item's listener is told when the item is chosen. */
	public void addActionListener(DeleteItemListener a0) {
		addActionListener((ActionListener) a0);
	}

	public <R> R getTablePane() {
		return null;
	}

	public <R> R removeColumn(Object a0, Column a1) {
		return null;
	}
}
