package jclient;

public class Services {
	private final jfa.ui.AdvisorValidator advisorValidator = new jfa.ui.AdvisorValidator();

	/** The advisor allocation services: the validator of groups, profiles and models. */
	public Services getAllocationService() {
		return this;
	}

	public jfa.ui.AdvisorValidator getValidator() {
		return advisorValidator;
	}

	private final torlerel.UpdateColumnsTask updateColumnsTask = new torlerel.UpdateColumnsTask();

	private final feature.company.issuer.IssuerCache issuerCache = new feature.company.issuer.IssuerCache();

	private final feature.rss.ControlFlags newsControl = new feature.rss.ControlFlags();

	private final feature.rss.newswire.NewsSourceList newsSources = new feature.rss.newswire.NewsSourceList();

	/** The news request monitor, store and contract keys of the session. */
	public feature.rss.ControlFlags getNewsControl() {
		return newsControl;
	}

	/** The news sources the server named for the user. */
	public feature.rss.newswire.NewsSourceList getNewsSources() {
		return newsSources;
	}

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

	/** What tells the sorts a scanner column allows: the sidecar scanners' state. */
	public scanner.sidecar.SidecarScanner getSortValidator() {
		return ClientApplication.getInstance().getSidecarMgr().getState();
	}

	public <R> R lookup(Class a0) {
		return null;
	}

	/** The HMDS news supplier, kept by the application. */
	public <T> T getNewsSupplier() {
		return ClientApplication.getInstance().getNewsSupplier();
	}
}
