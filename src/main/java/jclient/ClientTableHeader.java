package jclient;

import javax.swing.JTable;

import jtable.basic.TableHeader;

/**
 * The header of a client table.
 */
@SuppressWarnings("serial")
public class ClientTableHeader extends TableHeader {

	public ClientTableHeader(JTable table) {
		super(table);
	}
}
