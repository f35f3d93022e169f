package trader.tab.greek;

import belvalio.greekportfolio.GreekContent;
import feature.greekportfolio.AlarmErrorHandler;
import jclient.ErrorCodes;
import riskenv.risknav.AlarmCallbackIf;
import trader.tab.TabKey;
import trader.tab.TradingPanel;

/**
 * The greek portfolio tab's content, underlying and key: a tab is one underlying of one alarm
 * callback (or of none).
 */
public class GreekPortfolioHelper {

	/** A content fed by the callback; none without a callback. */
	public static GreekContent createContent(AlarmCallbackIf callback) {
		if (callback == null) {
			return null;
		}
		GreekContent content = new GreekContent();
		content.setAlarmCallback(callback);
		return content;
	}

	public static TabKey createTabKey(final AlarmCallbackIf callback, final ErrorCodes underlying) {
		return new TabKey() {
			public boolean matches(TradingPanel tab) {
				return tab instanceof AlarmErrorHandler
						&& ((AlarmErrorHandler) tab).getContent().getAlarmCallback() == callback
						&& isSame(((AlarmErrorHandler) tab).getUnderlying(), underlying);
			}
		};
	}

	/** The underlying the tab is opened for; none when no contract is given. */
	public static ErrorCodes resolveUnderlying(ErrorCodes contract, GreekContent content, boolean ticker) {
		return contract == null ? ErrorCodes.NONE : contract;
	}

	static boolean isSame(ErrorCodes a, ErrorCodes b) {
		return a == b || (a != null && b != null && a.getConid() != 0 && a.getConid() == b.getConid());
	}
}
