package jclient.action;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;


/**
 * An account management link of the menu: an item that opens the page of its account in the browser.
 */
public class AccountMgmtEntry implements ActionListener {

	private final LinkMenuBuilder builder;
	private final String name;
	private final String link;

	public AccountMgmtEntry() {
		this(null, "", null);
	}

	public AccountMgmtEntry(LinkMenuBuilder builder, String name, String link) {
		this.builder = builder;
		this.name = name;
		this.link = link;
	}

	public String getTarget() {
		return link == null ? null : link;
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
