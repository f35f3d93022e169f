package investment.analysis;

import java.util.List;

import javax.swing.ProgressMonitor;
import javax.swing.Timer;

/**
 * Sends the queries of an import one pacer interval apart, showing their progress; cancelling the
 * monitor stops the queries not yet sent.
 */
class PortfolioImporter {

	private final List queries;
	private final ProgressMonitor monitor;
	private final Timer pacer;
	private int index;

	PortfolioImporter( List queries, ProgressMonitor monitor, int intervalMs ) {
		this.queries = queries;
		this.monitor = monitor;
		pacer = new Timer( intervalMs, e -> new PacerQueryTask( this ).run() );
		pacer.setRepeats( false );
	}

	void start() {
		if ( !queries.isEmpty() ) {
			pacer.start();
		}
	}

	static int getIndex( PortfolioImporter importer ) {
		return importer.index;
	}

	static void advanceIndex( PortfolioImporter importer ) {
		importer.index++;
	}

	static List getQueries( PortfolioImporter importer ) {
		return importer.queries;
	}

	static ProgressMonitor getMonitor( PortfolioImporter importer ) {
		return importer.monitor;
	}

	static Timer getPacer( PortfolioImporter importer ) {
		return importer.pacer;
	}
}
