package jclient;

/** The alerts tool: opens the alerts window the way the View menu's Summary does. */
public class Alerts {
	@SuppressWarnings("unchecked")
	public <R> R open(Object a0) {
		jclient.page.PageActions.SUMMARY.actionPerformed(new java.awt.event.ActionEvent(this, java.awt.event.ActionEvent.ACTION_PERFORMED, "SUMMARY"));
		return (R) new trader.alert.AlertJob();
	}
}
