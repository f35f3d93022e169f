package trader.common.data;

import jclient.ClientApplication;

public class DataStore {

	public DataStore() {
	}

	public DataStore(ClientApplication p0) {
	}
}
