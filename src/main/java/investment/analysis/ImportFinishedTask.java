package investment.analysis;

import javax.swing.JOptionPane;

/**
 * Ends a basket import on the Swing thread: closes its progress, registers the filled portfolio
 * and lists the lines that matched no contract.
 */
class ImportFinishedTask implements Runnable {

	private final BulkQueryCallback callback;

	ImportFinishedTask( BulkQueryCallback callback ) {
		this.callback = callback;
	}

	public void run() {
		BulkImporter importer = callback.importer;
		BulkImporter.getMonitor( importer ).close();
		PortfolioRegistry.getInstance().register( BulkImporter.getPortfolio( importer ) );
		String unmatched = importer.getLog();
		if ( unmatched.length() > 0 ) {
			JOptionPane.showMessageDialog( importer.getParent(), "No contract found for:\n" + unmatched,
					callback.note, JOptionPane.WARNING_MESSAGE );
		}
	}
}
