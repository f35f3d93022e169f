package trader.common.factory;

import veldaren.wintab.WinTabListener;

public class FactoryWinTabListener implements WinTabListener {

	public FactoryWinTabListener() {
	}

	public FactoryWinTabListener(ApplicationFactory p0, Object p1) {
	}
}
