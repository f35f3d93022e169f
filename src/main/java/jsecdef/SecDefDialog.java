package jsecdef;

import trader.common.quote.ContractSearchPanel;

public class SecDefDialog {
	public static <R> R create(Object a0, SecDefList a1, boolean a2, ContractSearchPanel a3) {
		return null;
	}

	public <R> R show() {
		return null;
	}
}
