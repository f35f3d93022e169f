package jclient.action;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import jutils.KeyValue;

/**
 * A help link of the menu: an item that opens its address in the browser.
 */
public class CorporateHotkeyEntry implements ActionListener {

	private final LinkMenuBuilder builder;
	private final String name;
	private final KeyValue link;

	public CorporateHotkeyEntry() {
		this(null, "", null);
	}

	public CorporateHotkeyEntry(LinkMenuBuilder builder, String name, KeyValue link) {
		this.builder = builder;
		this.name = name;
		this.link = link;
	}

	public String getTarget() {
		return link == null ? null : link.getValue();
	}

	public JMenuItem createItem() {
		JMenuItem item = new JMenuItem(name);
		item.addActionListener(this);
		return item;
	}

	public void actionPerformed(ActionEvent e) {
		if (getTarget() != null) {
			new BrowserLauncher().openUrl(getTarget(), false);
		}
	}
}
