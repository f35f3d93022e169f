package jclient;

public class CurrentTarget {
	private GridCellPanel target;

	/** Takes the page shown now as the one the toolbar's actions apply to. */
	public synchronized <R> R update() {
		ClientApplication app = ClientApplication.getInstance();
		target = app == null ? null : app.getCurrentPage();
		return null;
	}

	public synchronized GridCellPanel getTarget() {
		return target;
	}
}
