package jclient.action;

/**
 * A research link of the menu: an item that opens its single sign-on address in the browser,
 * as an account management link does.
 */
public class ResearchReportPanel extends AccountMgmtEntry {

	public ResearchReportPanel() {
		this(null, "", null);
	}

	public ResearchReportPanel(LinkMenuBuilder builder, String name, String link) {
		super(builder, name, link);
	}
}
