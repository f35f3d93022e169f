package talrenex;

import jclient.ClientApplication;
import trader.common.factory.ManagedWindow;

public class ExecutionFactory implements ManagedWindow {

	public ExecutionFactory() {
	}

	public ExecutionFactory(ClientApplication p0) {
	}
}
