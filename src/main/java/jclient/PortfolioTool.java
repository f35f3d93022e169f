package jclient;

public class PortfolioTool {
	public <R> R show(Object a0) {
		return null;
	}

	public <R> R showCalendar() {
		return null;
	}
}
