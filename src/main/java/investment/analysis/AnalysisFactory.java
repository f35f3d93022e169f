package investment.analysis;

import jclient.ClientApplication;
import trader.common.factory.ManagedWindow;

public class AnalysisFactory extends ManagedWindow implements ManagedWindow {

	public AnalysisFactory() {
	}

	public AnalysisFactory(ClientApplication p0) {
	}
}
