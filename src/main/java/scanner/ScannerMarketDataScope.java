package scanner;

/**
 * Whose market data the scans rank by: the user's real-time data, or delayed data for a user
 * without it.
 */
public enum ScannerMarketDataScope
{
	REALTIME,
	DELAYED;

	public static ScannerMarketDataScope currentScope()
	{
		jclient.ClientApplication app = jclient.ClientApplication.getInstance();
		return app != null && app.getEntitlements() != null && !app.getEntitlements().getRealtimeMarketData().isEnabled() ? DELAYED : REALTIME;
	}
}
