package jclient.action;

import javax.swing.JMenuItem;

public class AccountMgmtEntry {

	public AccountMgmtEntry() {
	}

	public AccountMgmtEntry(LinkMenuBuilder p0, String p1, String p2) {
	}

	public JMenuItem createItem() {
		return null;
	}
}
