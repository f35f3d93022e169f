package investment.analysis;

import jclient.ClientApplication;
import trader.common.factory.ManagedWindow;

public class AnalysisFactory implements ManagedWindow {

	public AnalysisFactory() {
	}

	public AnalysisFactory(ClientApplication p0) {
	}
}
