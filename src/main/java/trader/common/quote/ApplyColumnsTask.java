package trader.common.quote;

import java.awt.Dimension;

public class ApplyColumnsTask {
	public ApplyColumnsTask() {
	}

	public ApplyColumnsTask(ContractSearchPanel a0, int a1) {
	}

	public Dimension getPreferredSize() {
		return null;
	}

	public <R> R setText(String a0) {
		return null;
	}

	public <R> R getText() {
		return null;
	}
}
