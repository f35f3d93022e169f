package jclient;

public class ContextOf {
	/** The application's feature selector. */
	public FeatureSelector getFeatureSelector() {
		ClientApplication app = ClientApplication.getInstance();
		return app == null ? null : app.getFeatureSelector();
	}
}
