package jclient.action;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;


/**
 * A research link of the menu: an item that opens its single sign-on address in the browser.
 */
public class ResearchReportPanel implements ActionListener {

	private final LinkMenuBuilder builder;
	private final String name;
	private final String link;

	public ResearchReportPanel() {
		this(null, "", null);
	}

	public ResearchReportPanel(LinkMenuBuilder builder, String name, String link) {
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
