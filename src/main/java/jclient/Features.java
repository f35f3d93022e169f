package jclient;

public class Features {
	public boolean isRecordFilterEnabled() {
		return false;
	}

	public <R> R getPermTicket() {
		return null;
	}

	public <R> R getSlbLauncher() {
		return null;
	}

	public <R> R getTabFrameFactory() {
		return null;
	}

	public <R> R getIntegratedTicket() {
		return null;
	}

	public <R> R getFundamentals() {
		return null;
	}

	public ColumnTool getColumnTool() {
		return null;
	}

	public PortfolioTool getPortfolioTool() {
		return null;
	}

	public <R> R getOrdersPanel() {
		return null;
	}

	public Alerts getAlerts() {
		return null;
	}

	public LinkedTool getLinkedTool() {
		return null;
	}

	public StreetCalendar getStreetCalendar() {
		return null;
	}

	public WindowGroups getWindowGroups() {
		return null;
	}

	public <R> R getQuantityTool() {
		return null;
	}

	public <R> R getActivityMonitor() {
		return null;
	}
}
