package jclient;

public class Services {
	private final jfa.ui.AdvisorValidator advisorValidator = new jfa.ui.AdvisorValidator();

	/** The advisor allocation services: the validator of groups, profiles and models. */
	private scanner.histogram.ScanHistogramRequester histogramService;

	/** The requester of the scanner filters' value histograms. */
	public synchronized scanner.histogram.ScanHistogramRequester getHistogramService() {
		if (histogramService == null) {
			histogramService = new scanner.histogram.ScanHistogramRequester();
		}
		return histogramService;
	}

	private final feature.company.fundamentals.FundamentalsService fundamentalsService = new feature.company.fundamentals.FundamentalsService();

	/** The fundamentals reports of the streamed contracts. */
	public feature.company.fundamentals.FundamentalsService getFundamentalsService() {
		return fundamentalsService;
	}

	private final DeskTreeService deskTreeService = new DeskTreeService();

	/** The desk tree of the account's organisation. */
	public DeskTreeService getDeskTreeService() {
		return deskTreeService;
	}

	public Services getAllocationService() {
		return this;
	}

	/** The application's periodic updates. */
	public PeriodicUpdater getMonitor() {
		return ClientApplication.getInstance().getUpdater();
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

	private final IndicativeContracts indicativeContracts = new IndicativeContracts();

	/** Resolves the indicative contract a contract's tape is shown through. */
	public IndicativeContracts getIndicativeContracts() {
		return indicativeContracts;
	}

	public torlerel.UpdateColumnsTask getUpdateColumnsTask() {
		return updateColumnsTask;
	}

	private final EvaluationService evaluationService = new EvaluationService();

	public EvaluationService getEvaluationService() {
		return evaluationService;
	}

	private final TradingService tradingService = new TradingService();

	public TradingService getTradingService() {
		return tradingService;
	}

	/** What tells the sorts a scanner column allows: the sidecar scanners' state. */
	public scanner.sidecar.SidecarScanner getSortValidator() {
		return ClientApplication.getInstance().getSidecarMgr().getState();
	}

	/** The service of that type the application registered, or null. */
	public <R> R lookup(Class a0) {
		return (R) ClientApplication.getInstance().service(a0);
	}

	private final java.util.Map<String, trader.common.factory.IFactoryBeanCreator> creators = new java.util.HashMap<String, trader.common.factory.IFactoryBeanCreator>();
	private final java.util.Map<String, trader.common.factory.IFactoryBean> beans = new java.util.HashMap<String, trader.common.factory.IFactoryBean>();

	{
		register(feature.tape.query.TapeQueryBuilder.INTERFACE_NAME, new feature.tape.query.HMDSTapeInterfaceCreator());
	}

	/** Registers the creator of the service named name; the service is made at its first lookup. */
	public synchronized void register(String name, trader.common.factory.IFactoryBeanCreator creator) {
		creators.put(name, creator);
		beans.remove(name);
	}

	/**
	 * The service registered under the name, made by its creator at the first lookup and kept;
	 * an unknown name throws.
	 */
	public synchronized Object lookup(String name) throws Exception {
		trader.common.factory.IFactoryBean bean = beans.get(name);
		if (bean == null) {
			trader.common.factory.IFactoryBeanCreator creator = creators.get(name);
			if (creator == null) {
				throw new IllegalArgumentException("No service named " + name);
			}
			bean = creator.create(name, new java.util.Properties());
			beans.put(name, bean);
		}
		return bean;
	}

	private final torlerel.TickCapabilityRegistry tickCapabilities = new torlerel.TickCapabilityRegistry();

	/** The index capabilities the server sent, by contract. */
	public torlerel.TickCapabilityRegistry getTickCapabilities() {
		return tickCapabilities;
	}

	/** The HMDS news supplier, kept by the application. */
	public <T> T getNewsSupplier() {
		return ClientApplication.getInstance().getNewsSupplier();
	}
}
