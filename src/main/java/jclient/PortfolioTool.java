package jclient;

import pelbetec.selection.SelectionRecord;

public class PortfolioTool {
	public <R> R show(SelectionRecord[] a0) {
		return null;
	}

	public <R> R showCalendar() {
		return null;
	}
}
