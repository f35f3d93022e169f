/*
 * Runs as a task that subscribes the data feed to the default tickers and then hands the other,
 * default and extra ticker sets to the loader, together with the market scanner page if one is
 * open.
 */
package trader.tab;

import jclient.ErrorCodes;
import jclient.GridCellPanel;
import jclient.TaskRunner;

import jcolumn.FlaggedColumnSet;

import trader.common.tag.DateTimeTags;

class DefaultTickersTask implements Runnable {
	final scanner.defaulttickers.TickerSet otherTickers;
	final DefaultTickersSetup owner;
	final scanner.defaulttickers.TickerSet defaultTickers;
	final scanner.defaulttickers.TickerSet extraTickers;
	

	DefaultTickersTask(DefaultTickersSetup owner, scanner.defaulttickers.TickerSet defaultTickers,
			scanner.defaulttickers.TickerSet otherTickers, scanner.defaulttickers.TickerSet extraTickers) {
		this.owner = owner;
		this.defaultTickers = defaultTickers;
		this.otherTickers = otherTickers;
		
		this.extraTickers = extraTickers;
	}

	
	@Override
	public void run() {
		// try subscribe for some default tickers 
		ErrorCodes[] defs = defaultTickers.getTickers();
		// An empty default set skips the subscribe call entirely.
		if (defs.length > 0 )
			owner.factory.getApplication().getConnection().
			getDataFeed().getSubscriptions().subscribe(defs);
		
		GridCellPanel p = null;
		
		// find the scanner page
		TaskRunner cg = owner.factory.getApplication().getTaskRunner();
		for (int i = 0; i < cg.getPageCount(); i++) {
			p = cg.getPage( i);
			// A page matches only when its layout's column set is the scanner set and its title
			// equals the market scanner text, ignoring case.
			if (p.getLayout().
					getColumnSet() == 
					FlaggedColumnSet.SCANNER
					&&
					DateTimeTags.MARKET_SCANNER.getText().equalsIgnoreCase(
							p.getTitle())) {
				break;
			} else {
				// Resetting p on each miss means the loader receives null, not the last page
				// checked, when no page matches or there are no pages.
				p = null;
			}
		}
		
		scanner.defaulttickers.TickerLoader.load(otherTickers, defaultTickers, extraTickers, p);
		
	}
}
