package feature.greekportfolio;

import trader.tab.TabEntry;

import java.awt.Window;

import trader.tab.TabFrame;
import trader.tab.TraderTab;
import trader.tab.TradingPanel;

import belvalio.greekportfolio.GreekContent;

import jclient.ErrorCodes;

import riskenv.risknav.AlarmCallbackIf;

/**
 * The greek portfolio tab of one underlying: it holds the risk alarm callback that feeds its
 * content and refreshes the content from it.
 */
public class AlarmErrorHandler implements TraderTab, TradingPanel, trader.tab.PanelTab {

	private final GreekContent content;
	private ErrorCodes underlying;
	private GreekPortfolioView view;
	private final javax.swing.JPanel empty = new javax.swing.JPanel();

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
		if (view == null && underlying != null && underlying != ErrorCodes.NONE) {
			view = new GreekPortfolioView(this, underlying, content);
			view.open(jclient.ClientApplication.getInstance());
			TabFrame frame = getFrame();
			if (frame != null && frame.getSelectedTab() == this) {
				frame.setContent(view);
				frame.setTitleText(getTitle());
				if (frame.getWidth() < 50) {
					// a new frame takes the size its content asks for
					frame.pack();
					frame.setLocationRelativeTo(jclient.ClientApplication.getMainFrame());
				}
			}
		}
	}

	/** The portfolio view of the underlying; an empty panel until the underlying is set. */
	public javax.swing.JPanel getPanel() {
		return view != null ? view : empty;
	}

	GreekPortfolioView getView() {
		return view;
	}

	/**
	 * Updates the content from the current callback.
	 */
	public void refresh() {
		content.update();
		if (view != null) {
			view.refresh();
		}
	}

	public TabEntry getEntry() {
		return new TabEntry(this);
	}

	/** The frame that holds this tab, or null. */
	public TabFrame getFrame() {
		return jclient.ClientApplication.current().getFeatures().getTabFrameFactory().findFrameByTab(this);
	}

	/** The underlying's symbol, or the window's name when the tab has none. */
	public String getTitle() {
		return underlying == null || underlying == ErrorCodes.NONE || underlying.getSymbol() == null
				? "Greek Portfolio" : underlying.getSymbol();
	}

	/** Shows this tab in its frame. */
	public void activate() {
		TabFrame frame = getFrame();
		if (frame != null) {
			frame.selectTab(this);
			frame.setVisible(true);
		}
	}

	public Window getWindow() {
		return getFrame();
	}

	public boolean isToolTab() {
		return false;
	}

	private final Request request = new Request();

	public Request request() {
		return request;
	}

	/** The risk navigator could not give the alarm's callback: the tab keeps its content and logs why. */
	public void handleError(riskenv.risknav.AlarmCallbackException error) {
		jutils.Logger.warning("greek portfolio alarm of " + underlying + ": " + error.getMessage());
	}

	/** The payload of a greek portfolio tick for this tab's request: the content is refreshed. */
	public void onData(java.io.DataInputStream in, int requestId) {
		if (requestId == request.requestId()) {
			content.update();
		}
	}

	public static class Request {
		private int requestId;

		public int requestId() {
			return requestId;
		}

		public void setRequestId(int requestId) {
			this.requestId = requestId;
		}
	}
}
