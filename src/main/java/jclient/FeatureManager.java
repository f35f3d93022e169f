package jclient;

/**
 * The session's feature services: the algos' exchanges.
 */
public class FeatureManager {
	private final feature.xmlalgo.AlgoManager algoManager = new feature.xmlalgo.AlgoManager();

	public feature.xmlalgo.AlgoManager getAlgoManager() {
		return algoManager;
	}
}
