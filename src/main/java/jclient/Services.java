package jclient;

public class Services {
	public EvaluationService getEvaluationService() {
		return null;
	}

	public TradingService getTradingService() {
		return null;
	}

	public <R> R lookup(Class a0) {
		return null;
	}

	private final torlerel.UpdateColumnsTask updateColumnsTask = new torlerel.UpdateColumnsTask();

	/** The index capabilities the server reported, by index id. */
	public torlerel.UpdateColumnsTask getUpdateColumnsTask() {
		return updateColumnsTask;
	}
}
