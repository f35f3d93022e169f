package jclient.action;

import javax.swing.Action;
import jclient.ClientApplication;

public class ClientProvider {

	private Action chartAction;

	/** Opens a chart of the selected contract (or of a symbol asked for). */
	public synchronized Action getAction() {
		if (chartAction == null)
			chartAction = new com.ib.chart.OpenChartAction(ClientApplication.getInstance());
		return chartAction;
	}

	private Action newChartAction;

	/** A new chart: the chart wizard of the selected contract (or of a symbol asked for). */
	public synchronized Action getDefaultAction() {
		if (newChartAction == null)
			newChartAction = new com.ib.chart.NewChartAction(ClientApplication.getInstance());
		return newChartAction;
	}

	/** The provider holds its view's filters itself. */
	public static ClientProvider getFilters(ClientProvider p0) {
		return p0;
	}

	public ClientApplication getOwnerApp() {
		return ClientApplication.getInstance();
	}

	/** The provider is the view of its owner application. */
	public static ClientProvider getView(ClientProvider p0) {
		return p0;
	}

	public void onLayout() {
	}

	public void onResetCompressedView() {
	}

	public void onSortTickers() {
	}

	public void setFilterVisible(boolean p0) {
	}

	public void setShowAll(boolean p0) {
	}

	public Object setViewToggled(boolean p0) {
		return null;
	}

	public void update() {
	}
}
