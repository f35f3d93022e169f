package trader.common.quote;

import jclient.ClientApplication;
import jclient.SecDefCallback;
import jsecdef.SecDefResponse;

public class SecDefRunnable implements Runnable {
	private ContractSearchPanel panel;
	private SecDefResponse response;
	private ClientApplication app;
	private SecDefCallback callback;

	public SecDefRunnable() {
	}

	public SecDefRunnable(ContractSearchPanel a0, SecDefResponse a1, ClientApplication a2, SecDefCallback a3) {
		panel = a0;
		response = a1;
		app = a2;
		callback = a3;
	}

	public void run() {
		if (panel != null)
			ContractSearchPanel.dispatchSecDefs(panel, response, app, callback);
	}
}
