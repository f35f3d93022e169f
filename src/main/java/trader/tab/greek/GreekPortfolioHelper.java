package trader.tab.greek;

import belvalio.greekportfolio.GreekContent;
import jclient.ErrorCodes;
import riskenv.risknav.AlarmCallbackIf;
import trader.tab.TabKey;

public class GreekPortfolioHelper {

	public static GreekContent createContent(AlarmCallbackIf p0) {
		return null;
	}

	public static TabKey createTabKey(AlarmCallbackIf p0, ErrorCodes p1) {
		return null;
	}

	public static ErrorCodes resolveUnderlying(ErrorCodes p0, GreekContent p1, boolean p2) {
		return null;
	}
}
