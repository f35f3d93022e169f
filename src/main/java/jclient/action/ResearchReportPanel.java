package jclient.action;

import javax.swing.JMenuItem;

public class ResearchReportPanel {

	public ResearchReportPanel() {
	}

	public ResearchReportPanel(LinkMenuBuilder p0, String p1, String p2) {
	}

	public JMenuItem createItem() {
		return null;
	}
}
