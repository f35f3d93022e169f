package trader.common.quote;

public class CompleteColumnsTask {
	public CompleteColumnsTask() {
	}

	public CompleteColumnsTask(int a0) {
	}

	public <R> R setText(Object a0) {
		return null;
	}

	public <R> R requestFocus() {
		return null;
	}

	public <R> R getText() {
		return null;
	}
}
