/*
 * Handles the result of one security-definition query for a basket line. When definitions come
 * back, the first one becomes a Position2 with the line's quantity and basket, added to the
 * importer's portfolio; otherwise the line's description goes to the importer's log. A counter
 * shared by all callbacks drives the progress monitor. The callback whose count reaches the size
 * of the shared results list schedules ImportFinishedTask on the Swing thread.
 */
package investment.analysis;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.SwingUtilities;

import jbasket.BasketLine;

import jclient.ClientApplication;
import jclient.QueryCallback;
import jclient.SwingInvoker;

import jsecdef.SecDef;
import jsecdef.SecDefList;
import jsecdef.SecDefResult;

class BulkQueryCallback implements QueryCallback {
	final int quantity;
	final BasketLine basket;
	final AtomicInteger completedCount;
	final List results;
	final String note;
	final BulkImporter importer;

	BulkQueryCallback(BulkImporter importer, int a_quantity, BasketLine a_basket, AtomicInteger a_counter,
			List a_results, String a_note) {
		this.importer = importer;
		
		quantity = a_quantity;
		basket = a_basket;
		completedCount = a_counter;
		results = a_results;
		note = a_note;
	}
	
	
	public void process(SecDefResult data, ClientApplication nonSwing, SwingInvoker invokeOnSwing) {
		SecDefList secDefs = data.getSecDefs();
		if( secDefs.size() > 0 ) {
			SecDef secDef = (SecDef) data.getSecDefs().get( 0 );
									
			final int conid = secDef.getConid();
			Position2 p = new Position2( conid, quantity);
			p.setBasket( basket.getBasket() );
			BulkImporter.getPortfolio(importer).addPosition( p );
		} else {
			BulkImporter.appendLog( importer, (Object) ( basket.getDescription() + "\n" ) );
		}
			
		// incrementAndGet gives each callback its own count even when results arrive on different
		// threads. For example, with three results, the third completion schedules the finish,
		// whether its query found anything or not.
		int originalSize = completedCount.incrementAndGet();
		BulkImporter.getMonitor(importer).setProgress( originalSize );	
		
		BulkImporter.getMonitor(importer).setNote( basket.getDescription() );
		
		if( originalSize == results.size() ){	
			SwingUtilities.invokeLater( new ImportFinishedTask ( this ) ); 	// finish on the EDT
		}
	}
}
