package jclient;

public class FeatureConfig {
	/** The perm ticket takes orders in place of the order ticket when the setting permTicket.enabled is true (off unless set). */
	public boolean isPermTicketEnabled() {
		ClientApplication app = ClientApplication.getInstance();
		return app != null && app.getSettings() != null && "true".equalsIgnoreCase(app.getSettings().getValue("permTicket.enabled"));
	}
}
