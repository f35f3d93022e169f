package trader.common.quote;

public class ApplyColumnsTask {
	public ApplyColumnsTask() {
	}

	public ApplyColumnsTask(ContractSearchPanel a0, int a1) {
	}

	public <R> R getPreferredSize() {
		return null;
	}

	public <R> R setText(String a0) {
		return null;
	}

	public <R> R getText() {
		return null;
	}
}
