package jclient.currency;

import javax.swing.JFrame;
import jclient.ErrorCodes;

public class CurrencyWindow {
	public CurrencyWindow() {
	}

	public CurrencyWindow(JFrame a0, ErrorCodes a1) {
	}
}
