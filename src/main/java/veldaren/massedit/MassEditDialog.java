package veldaren.massedit;

import java.util.List;
import trader.order.UpdatePricesParameters;

public class MassEditDialog {
	public MassEditDialog() {
	}

	public MassEditDialog(List a0, UpdatePricesParameters a1) {
	}

	public <R> R open() {
		return null;
	}
}
