package jclient.record;

import java.util.List;

import jclient.OrderRow;
import jclient.GridCellPanel;

import rallero.TopQuote;

import jutils.Logger;

public abstract class RecordSourceBase implements RecordSource {
	/**
	 * Shared by every source; getRecords hands out this same list instance on each call.
	 */
	private static final List topQuotes;

	public List getRecords() {
		return topQuotes;
	}

	/** Binds a record to this source; by default nothing is kept, the source is told of the update. */
	public void bind(jclient.RecordElement record) {
		onRecordResult(null);
	}

	/** The record changed; a source that follows the changes overrides it. */
	public void onRecordResult(jclient.RecordEvent event) {
	}

	/**
	 * Keeps the newest basis point value of the tick type and gives the one before; a source that
	 * keeps none has no earlier value.
	 */
	protected double setBasisPointsValue(int tickType, double value) {
		return Double.MAX_VALUE;
	}

	public boolean keepAliveAllowed() {
		return false;
	}

	/**
	 * Builds the class name plus a page suffix when the source is an OrderRow whose panel is a
	 * GridCellPanel; other sources give just the class name.
	 */
	public static String describe( RecordSource recordSource) {
		boolean bypass = RecordFlags.skipChecks;
		StringBuilder sb = new StringBuilder( recordSource.getClass().getName());
		String result;
		String page;
		if ( bypass || recordSource instanceof OrderRow) {
			OrderRow orderRow = (OrderRow) recordSource;
			result = page = ( bypass || orderRow.getPanel() instanceof GridCellPanel) ? ((GridCellPanel) orderRow.getPanel()).getPageName() : null;
			// With skipChecks set, the casts run without the instanceof guards and only the bare
			// page name is returned, without the class name.
			if ( bypass) {
				return result;
			}
			if ( page != null) {
				sb.append( " [page=").append( result).append( "]");
			}
		}
		return sb.toString();
	}

	static {
		// Order matters to callers that iterate: bid/ask comes first, then last.
		topQuotes = Logger.toList( new TopQuote[]{ TopQuote.BID_ASK, TopQuote.LAST});
	}
}
