package jclient;

public class Services {
	private final torlerel.UpdateColumnsTask updateColumnsTask = new torlerel.UpdateColumnsTask();

	private final feature.company.issuer.IssuerCache issuerCache = new feature.company.issuer.IssuerCache();

	public feature.company.issuer.IssuerCache getIssuerCache() {
		return issuerCache;
	}

	public torlerel.UpdateColumnsTask getUpdateColumnsTask() {
		return updateColumnsTask;
	}

	public EvaluationService getEvaluationService() {
		return null;
	}

	public TradingService getTradingService() {
		return null;
	}

	public <R> R lookup(Class a0) {
		return null;
	}

	/** The HMDS news supplier, kept by the application. */
	public <T> T getNewsSupplier() {
		return ClientApplication.getInstance().getNewsSupplier();
	}
}
