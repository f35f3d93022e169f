package feature.desktop;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import jcolumn.QuoteMonitorPanel;

import trader.configuration.data.ArQuoteElements;
import trader.configuration.data.QuoteElement;

/**
 * A page of the workspace: the quote lines of the contracts it shows, one kept line per contract.
 * The main page's ticker panel shows the open quote monitors' rows, its ticker rows the session's
 * quote rows; a page the program opens no window of shows none.
 */
public class WorkspacePage {
	static final int NONE = 0;
	static final int MONITORS = 1;
	static final int TICKER_ROWS = 2;

	private final int source;
	private final Map<Integer, QuoteElement> kept = new HashMap<Integer, QuoteElement>();
	private WorkspacePage tickerPanel;
	private WorkspacePage tickerRows;
	private WorkspacePage linkedPanel;

	WorkspacePage(int source) {
		this.source = source;
	}

	/** A page of ticker panel, ticker rows and linked panel. */
	static WorkspacePage quotePage(boolean main) {
		WorkspacePage page = new WorkspacePage(NONE);
		page.tickerPanel = new WorkspacePage(main ? MONITORS : NONE);
		page.tickerRows = new WorkspacePage(main ? TICKER_ROWS : NONE);
		page.linkedPanel = new WorkspacePage(NONE);
		return page;
	}

	public WorkspacePage getTickerPanel() {
		return tickerPanel;
	}

	public ArQuoteElements getTickerRows() {
		return tickerRows.getQuoteElements();
	}

	public WorkspacePage getLinkedPanel() {
		return linkedPanel;
	}

	/** The page's quote lines now, in row order; a contract keeps its line while it stays on the page. */
	public synchronized ArQuoteElements getQuoteElements() {
		ArQuoteElements elements = new ArQuoteElements();
		Map<Integer, QuoteElement> now = new HashMap<Integer, QuoteElement>();
		for (ErrorCodes contract : contracts()) {
			if (contract == null || now.containsKey(contract.getConid())) {
				continue;
			}
			QuoteElement element = kept.get(contract.getConid());
			if (element == null) {
				element = QuoteElement.fromContract(contract);
			}
			now.put(contract.getConid(), element);
			elements.add(element);
		}
		kept.clear();
		kept.putAll(now);
		return elements;
	}

	/** Reads the page's quote lines again: contracts that left the page lose their kept line. */
	public void refresh() {
		if (tickerPanel != null) {
			tickerPanel.refresh();
			tickerRows.refresh();
			linkedPanel.refresh();
		}
		getQuoteElements();
	}

	private List<ErrorCodes> contracts() {
		List<ErrorCodes> contracts = new ArrayList<ErrorCodes>();
		ClientApplication app = ClientApplication.getInstance();
		if (source == TICKER_ROWS && app != null) {
			contracts.addAll(app.tickerRows().contracts());
		} else if (source == MONITORS) {
			for (Frame frame : Frame.getFrames()) {
				if (frame instanceof QuoteMonitorPanel.QuoteWindow && frame.isDisplayable()) {
					contracts.addAll(((QuoteMonitorPanel.QuoteWindow) frame).getPanel().getModel().contracts());
				}
			}
		}
		return contracts;
	}
}
