/*
 * Runs each time the importer's pacer timer fires. It sends the query at the importer's current
 * index, advances the index, and shows the count and query name on the progress monitor. It then
 * restarts the pacer unless every query is sent or the monitor is cancelled, so queries go out one
 * per timer period.
 */
package investment.analysis;

import jutils.Logger;

class PacerQueryTask implements Runnable {
	final PortfolioImporter owner;
	
	PacerQueryTask( PortfolioImporter importer ) {
		owner = importer;
	}
	
	public void run() {
		QueryItem q = null; 
		Logger.info("PfImporte: Pacer Timer out");
		for( ;; ) {
			if ( PortfolioImporter.getIndex(this.owner) >= PortfolioImporter.getQueries(this.owner).size() ) {
				Logger.info("PfImport: All Query Sent");
				break;
			}
			
			q = (QueryItem) PortfolioImporter.getQueries(this.owner).get( PortfolioImporter.getIndex(this.owner) );
			q.run();
			PortfolioImporter.advanceIndex(this.owner);

			PortfolioImporter.getMonitor(this.owner).setProgress( PortfolioImporter.getIndex(this.owner) );
			
			PortfolioImporter.getMonitor(this.owner).setNote( "Querying " + q.getName() );
			Logger.info("PfImporte: Querying "+ q.getName());
			// Any index modulo 1 is 0, so the loop always ends after one query.
			if ( PortfolioImporter.getIndex(this.owner) % 1 == 0 ){
				break;  // Break, so we restart the pacer again
			}
		}
		
		Logger.info("PfImporte: Query Block Sent");

		// Returning without a restart leaves the pacer idle, which ends the chain.
		if ( PortfolioImporter.getIndex(this.owner) >= PortfolioImporter.getQueries(this.owner).size()) {
			return;
		}
		if  (  PortfolioImporter.getMonitor(owner).isCanceled()  ) {		 
			return;
		}
		
		Logger.info("PfImport: restart Pacer Timer");
		
		PortfolioImporter.getPacer(owner).start();
		
	}
}
