// Small stand-in for the outside library riskenv (the risk navigator's adapter).
package riskenv;

import riskenv.risknav.AlarmCallbackException;
import riskenv.risknav.AlarmCallbackIf;
import riskenv.risknav.OptionPortfolioAlarmKeyIf;

/**
 * The risk navigator as the trading windows reach it: the alarm callback that a submitter's option
 * portfolio alarm fires, found by the alarm's key.
 */
public interface RiskNavAdapterIf {

	AlarmCallbackIf retrieveSubmitterAlarmCallback(OptionPortfolioAlarmKeyIf key) throws AlarmCallbackException;
}
