package talrenex;

import jclient.ClientApplication;
import trader.common.factory.ManagedWindow;

public class ExecutionFactory extends ManagedWindow implements ManagedWindow {

	public ExecutionFactory() {
	}

	public ExecutionFactory(ClientApplication p0) {
	}
}
