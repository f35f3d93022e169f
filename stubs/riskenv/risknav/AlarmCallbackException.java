// Small stand-in for the outside library riskenv.risknav (the risk navigator's alarm callbacks).
package riskenv.risknav;

/**
 * The risk navigator could not give the alarm callback asked for.
 */
public class AlarmCallbackException extends Exception {

	public AlarmCallbackException(String message) {
		super(message);
	}
}
