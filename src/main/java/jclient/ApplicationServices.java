package jclient;

import feature.configure.data_holders.layout.LayoutConfigProvider;

/**
 * The application's shared services, reached through ClientApplication.services(). Each is made on
 * first use and registered under its type, so ClientApplication.service(type) gives the same one.
 */
public class ApplicationServices {

	/** The rebalance windows' service. */
	public synchronized trader.rebalance.RebalanceManager rebalanceService() {
		ClientApplication app = ClientApplication.getInstance();
		trader.rebalance.RebalanceManager service = app.service(trader.rebalance.RebalanceManager.class);
		if (service == null) {
			service = new trader.rebalance.RebalanceManager(app);
			app.register(trader.rebalance.RebalanceManager.class, service);
		}
		return service;
	}

	public synchronized LayoutConfigProvider layoutConfigProvider() {
		ClientApplication app = ClientApplication.getInstance();
		LayoutConfigProvider provider = app.service(LayoutConfigProvider.class);
		if (provider == null) {
			provider = new LayoutConfigProvider();
			feature.configure.data_holders.layout.ScannerLayoutConfig config = new feature.configure.data_holders.layout.ScannerLayoutConfig();
			config.removeLayout(app);
			provider.setConfig(config);
			app.register(LayoutConfigProvider.class, provider);
		}
		return provider;
	}

	/** Where the scanners' column layouts are kept. */
	public scanner.ScannerLayoutStore layoutStore() {
		return ClientApplication.getInstance().getScannerSettings().getLayoutStore();
	}

	/** The news sources the server named (the session's list). */
	public feature.rss.newswire.NewsSourceList newsSources() {
		return ClientApplication.getInstance().getServices().getNewsSources();
	}

	public synchronized jclient.prodchooser.ProductDetailsService productService() {
		ClientApplication app = ClientApplication.getInstance();
		jclient.prodchooser.ProductDetailsService service = app.service(jclient.prodchooser.ProductDetailsService.class);
		if (service == null) {
			service = new jclient.prodchooser.ProductDetailsService();
			app.register(jclient.prodchooser.ProductDetailsService.class, service);
		}
		return service;
	}
}
