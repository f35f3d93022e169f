package trader.common.quote;

import jclient.ClientApplication;
import jclient.SecDefCallback;
import jsecdef.SecDefResponse;

public class SecDefRunnable implements Runnable {
	public SecDefRunnable() {
	}

	public SecDefRunnable(ContractSearchPanel a0, SecDefResponse a1, ClientApplication a2, SecDefCallback a3) {
	}

	public void run() {
	}
}
