package trader.option.logic;

import jclient.ClientApplication;

public class OptionLogic {

	public OptionLogic() {
	}

	public OptionLogic(ClientApplication app) {
	}
}
