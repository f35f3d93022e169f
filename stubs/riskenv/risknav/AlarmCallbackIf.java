// Small stand-in for the outside library riskenv.risknav (the risk navigator's alarm callbacks).
package riskenv.risknav;

/**
 * Callback that an alarm of the risk navigator fires. A callback that submits an option
 * portfolio query marks alarms whose content must be consumed.
 */
public interface AlarmCallbackIf {

	boolean isSubmitOptionPortfolioQueryTrigger();
}
