package veldaren.massedit;

import javax.swing.JFrame;
import trader.order.UpdatePricesParameters;

public class UpdatePricesDialog {
	public UpdatePricesDialog() {
	}

	public UpdatePricesDialog(JFrame a0, boolean a1, UpdatePricesParameters a2, Object a3) {
	}

	public <R> R showDialog() {
		return null;
	}
}
