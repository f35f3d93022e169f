package jclient.action;

import javax.swing.JMenuItem;
import jutils.KeyValue;

public class CorporateHotkeyEntry {

	public CorporateHotkeyEntry() {
	}

	public CorporateHotkeyEntry(LinkMenuBuilder p0, String p1, KeyValue p2) {
	}

	public JMenuItem createItem() {
		return null;
	}
}
