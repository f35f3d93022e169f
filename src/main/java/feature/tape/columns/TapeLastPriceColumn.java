/*
 * Last price column for the tape. It caches one tick-dot post renderer and blanks the unknown
 * label, and it shows extra content and accepts ticks only while no column in its column set is
 * visible.
 */
package feature.tape.columns;

import com.ib.chart.timesales.Tick2;
import com.ib.chart.timesales.columns.LastPriceColumn;
import com.ib.chart.timesales.columns.ColumnSet;

import javax.swing.JLabel;

import jclient.ErrorCodes;

import jtable.basic.PostRenderer;

/** Last price column of the tape. */
class TapeLastPriceColumn extends LastPriceColumn {

	@Override 
	public PostRenderer getTickDotComponent() {
		if (m_postRenderer == null) {
			m_postRenderer = new TickDotPostRenderer(getTickDotLocation()); 
		}
		return m_postRenderer;
	}

	@Override 
	public void showUnknownLabel(JLabel unknownLabel) {
		unknownLabel.setText(null);
	}

	@Override 
	protected boolean isExtraShown() { 
		// Extra display is on exactly when columnMgr.isAnyVisible() is false.
		return !columnMgr.isAnyVisible(); 
	}

	/** Accepts a tick without a last price, or one whose last price equals its reference price. */
	@Override public boolean acceptsTick(Tick2 tick) {
		ErrorCodes codes = tick.getErrorCodes();
		// Checks run in order: reject if any column is visible, reject on an error, reject if not
		// accepted, accept at the Double.MAX_VALUE marker, otherwise compare exactly. A last price
		// of 10.5 with a reference of 10.5 is accepted; 10.5 against 10.25 is rejected.
		return	columnMgr.isAnyVisible() ? false :
				ErrorCodes.hasError(codes) ? false : 
				!Tick2.isAccepted(codes) ? false : 
				tick.getLastPrice() == Double.MAX_VALUE ? true :
				tick.getLastPrice() == tick.getReferencePrice();
	}

	private PostRenderer m_postRenderer;

	/**
	 * The column set is fixed at construction and queried on every call to acceptsTick and
	 * isExtraShown.
	 */
	TapeLastPriceColumn( ColumnSet columnMgr) {
		this.columnMgr = columnMgr;
	}

	private final ColumnSet columnMgr; 
}
