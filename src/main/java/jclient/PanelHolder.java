package jclient;

public class PanelHolder {
	public static HeldPanel getPanel(PanelHolder a0) {
		return null;
	}

	public static <R> R restore(PanelHolder a0, OrderTicket a1, Order a2, long a3, String a4) {
		return null;
	}

	public static <R> R open(PanelHolder a0, OrderTicket a1, Order a2, long a3, boolean a4, boolean a5) {
		return null;
	}
}
