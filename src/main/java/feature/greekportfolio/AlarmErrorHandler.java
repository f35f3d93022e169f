package feature.greekportfolio;

import belvalio.greekportfolio.GreekContent;

import jclient.ErrorCodes;

import riskenv.risknav.AlarmCallbackIf;

/**
 * The greek portfolio tab of one underlying: it holds the risk alarm callback that feeds its
 * content and refreshes the content from it.
 */
public class AlarmErrorHandler {

	private final GreekContent content;
	private ErrorCodes underlying;

	public AlarmErrorHandler() {
		this(new GreekContent());
	}

	public AlarmErrorHandler(GreekContent content) {
		this.content = content;
	}

	public GreekContent getContent() {
		return content;
	}

	public void setAlarmCallback(AlarmCallbackIf callback) {
		content.setAlarmCallback(callback);
	}

	public ErrorCodes getUnderlying() {
		return underlying;
	}

	public void setUnderlying(ErrorCodes underlying) {
		this.underlying = underlying;
	}

	/**
	 * Updates the content from the current callback.
	 */
	public void refresh() {
		content.update();
	}

	public Object getEntry() {
		return null;
	}
}
