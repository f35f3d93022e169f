package investment.analysis;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.ProgressMonitor;

import jbasket.BasketLine;

import jclient.ClientApplication;

/**
 * Imports basket lines into a portfolio: each line's contract is searched on the server, paced
 * one query an interval, and a line found becomes a position of its quantity; the lines that
 * matched nothing are logged and shown when the import finishes.
 */
class BulkImporter {

	static final int PACER_INTERVAL_MS = 50;

	private final Portfolio portfolio;
	private final List lines;
	private final ProgressMonitor monitor;
	private final StringBuilder log = new StringBuilder();
	private final Component parent;

	BulkImporter( Component parent, Portfolio portfolio, List lines ) {
		this.parent = parent;
		this.portfolio = portfolio;
		this.lines = lines;
		monitor = new ProgressMonitor( parent, "Importing " + portfolio.getName(), "", 0, lines.size() );
	}

	/** Queries every line's contract; the last answer finishes the import. */
	void start() {
		AtomicInteger counter = new AtomicInteger();
		List queries = new ArrayList();
		for ( Object o : lines ) {
			final BasketLine line = (BasketLine) o;
			final BulkQueryCallback callback = new BulkQueryCallback( this, line.getQuantity(), line, counter, lines, portfolio.getName() );
			queries.add( new QueryItem( line.getDescription(), () ->
				ClientApplication.getInstance().getSecDefRequester().request( line.toSpec(), callback ) ) );
		}
		new PortfolioImporter( queries, monitor, PACER_INTERVAL_MS ).start();
	}

	Component getParent() {
		return parent;
	}

	String getLog() {
		synchronized ( log ) {
			return log.toString();
		}
	}

	static Portfolio getPortfolio( BulkImporter importer ) {
		return importer.portfolio;
	}

	static void appendLog( BulkImporter importer, Object text ) {
		synchronized ( importer.log ) {
			importer.log.append( text );
		}
	}

	static ProgressMonitor getMonitor( BulkImporter importer ) {
		return importer.monitor;
	}
}
