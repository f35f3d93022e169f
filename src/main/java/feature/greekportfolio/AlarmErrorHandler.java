package feature.greekportfolio;

import trader.tab.TabEntry;

import java.awt.Window;

import trader.tab.TabFrame;
import trader.tab.TraderTab;

import belvalio.greekportfolio.GreekContent;

import jclient.ErrorCodes;

import riskenv.risknav.AlarmCallbackIf;

/**
 * The greek portfolio tab of one underlying: it holds the risk alarm callback that feeds its
 * content and refreshes the content from it.
 */
public class AlarmErrorHandler implements TraderTab {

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

	public TabEntry getEntry() {
		return null;
	}

	public TabFrame getFrame() {
		return null;
	}

	public Window getWindow() {
		return getFrame();
	}

	public boolean isToolTab() {
		return false;
	}
}
