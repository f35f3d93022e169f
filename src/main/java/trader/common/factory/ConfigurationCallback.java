package trader.common.factory;

import belvalio.WindowConfiguration;

public class ConfigurationCallback {

	public void apply(WindowConfiguration p0) {
	}
}
